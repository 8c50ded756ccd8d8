// Stand-in for Crashlytics Answers (the SDK is not served here): a named custom event.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String name;

    public CustomEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " " + super.toString();
    }
}
