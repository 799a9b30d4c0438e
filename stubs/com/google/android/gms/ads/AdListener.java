package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: onAdClosed() when an ad is closed, onAdFailedToLoad(int)
 * when one fails to load.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
