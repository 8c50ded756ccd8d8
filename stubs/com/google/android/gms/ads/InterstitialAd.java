// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here): it serves no ad,
// so its listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Loads nothing, unlike the SDK, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
