// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialize only logs
// the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
