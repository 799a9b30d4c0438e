package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's banner size: getCurrentOrientationAnchoredAdaptiveBannerAdSize()
 * makes the adaptive size for a width in dp.
 */
public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
