// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): callbacks that do
// nothing unless overridden. The stand-in SDK never calls them, as it loads no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
