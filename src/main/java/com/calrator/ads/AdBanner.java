/*
 * Lets a host place a banner in a layout and toggle ad visibility.
 */
package com.calrator.ads;

import android.widget.RelativeLayout;

/**
 * Banner ad.
 */

public interface AdBanner {

	void attachBanner(RelativeLayout layout);

    public void setAdVisibility(boolean shouldShowBanner, boolean shouldShowInterstitial);
}
