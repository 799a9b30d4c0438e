package c.b.b.b.c.n;

import android.util.Log;

/**
 * Stand-in for the ad service's logger.
 */
public final class q {
    private q() {
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
