package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for the crash-report service: recorded exceptions are written to the log.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable error) {
        Log.w("Crashlytics", "recorded exception", error);
    }
}
