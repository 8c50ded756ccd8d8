/*
 * Initializes the Mobile Ads SDK with the sample or live app ID, then creates the banner that
 * super(activity, false) skipped.
 */
package com.calrator.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class MobileAdsBanner extends BaseBannerAd {

	private static String appId = "";

	public MobileAdsBanner(Activity activity){
		super(activity, false);
		if(useSampleAds){
			appId = AdConfig.Ad_MOB_SAMPLE.appId;
		}else{
			appId = AdConfig.LIVE_AD.appId;
		}
		MobileAds.initialize(activity.getApplicationContext(), appId);
		createBanner();
	}
}
