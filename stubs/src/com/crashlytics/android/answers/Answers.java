package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for Answers analytics (not served by any registry): events go to android.util.Log;
 * nothing is sent.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
