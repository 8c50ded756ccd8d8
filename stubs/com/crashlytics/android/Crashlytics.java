// Stand-in for Crashlytics (the SDK is not served here): logException logs the throwable through
// android.util.Log instead of reporting it.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
