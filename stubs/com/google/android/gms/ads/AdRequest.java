package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service's request; its Builder keeps the test devices in a.d.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public final Params a = new Params();

        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static final class Params {
        public final Set<String> d = new HashSet<>();
    }
}
