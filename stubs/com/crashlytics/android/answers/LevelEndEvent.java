// Stand-in for Crashlytics Answers (the SDK is not served here): a level-end event.
package com.crashlytics.android.answers;

public class LevelEndEvent extends AnswersEvent<LevelEndEvent> {
    public LevelEndEvent putLevelName(String levelName) {
        return putCustomAttribute("levelName", levelName);
    }
}
