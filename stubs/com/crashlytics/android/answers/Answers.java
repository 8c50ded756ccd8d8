// Stand-in for Crashlytics Answers (the SDK is not served here): each event is logged through
// android.util.Log instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logLevelStart(LevelStartEvent event) {
        Log.i("Answers", "logLevelStart " + event);
    }

    public void logLevelEnd(LevelEndEvent event) {
        Log.i("Answers", "logLevelEnd " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "logCustom " + event);
    }
}
