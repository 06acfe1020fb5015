package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (not served by any registry): what it is given goes to android.util.Log;
 * nothing is sent.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final Core core = new Core();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }

    public static class Core {
        public void log(String message) {
            Log.i(TAG, message);
        }
    }
}
