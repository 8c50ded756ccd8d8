// Stand-in for Google Mobile Ads' AdView (the SDK is not served here): a plain View the layout can
// hold. It serves no ad, so its listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK's AdView sizes its banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }
}
