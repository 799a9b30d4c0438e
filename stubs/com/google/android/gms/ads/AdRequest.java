package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request; its Builder takes the test devices.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
