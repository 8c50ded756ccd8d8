// Stand-in for Crashlytics Answers (the SDK is not served here): a level-start event.
package com.crashlytics.android.answers;

public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {
    public LevelStartEvent putLevelName(String levelName) {
        return putCustomAttribute("levelName", levelName);
    }
}
