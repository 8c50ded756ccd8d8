/*
 * Shows an AdMob banner at the bottom of an activity and keeps an interstitial loaded. The
 * constructor copies the sample or live unit IDs from AdConfig into static fields. createBanner
 * then builds the banner, starts the interstitial cycle and makes the window fullscreen. The
 * banner view is a static field that every instance and VisibilityHandler share, so createBanner
 * must run before attachBanner or setAdVisibility. setAdVisibility turns its two flags into a
 * message code, and the handler applies it on the thread that built this object.
 */
package com.calrator.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base ads.
 */

public class BaseBannerAd implements AdBanner {

    /**
     * Picks the AdConfig sample IDs over the live ones. It is read only in this constructor and in
     * MobileAdsBanner's, so it must be set before an instance is made.
     */
    static boolean useSampleAds = false;

    /**
     * Ad unit ID.
     */
    private static String adUnitId = "";

    /**
     * Banner ad unit ID.
     */
    private static String bannerUnitId = "";

    /**
     * Interstitial ad unit ID.
     */
    private static String interstitialUnitId = "";

    /**
     * Admob ad view.
     */
    private static AdView adView;

    /**
     * Interstitial ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Current activity context.
     */
    private Activity activity;

    /**
     * Handler that applies banner visibility changes.
     */
    private Handler visibilityHandler = new VisibilityHandler();

    /**
     * Unit IDs are chosen before createBanner can run, because createBanner and loadInterstitial
     * read bannerUnitId and interstitialUnitId. Passing false leaves banner creation to a
     * subclass.
     */
    BaseBannerAd(Activity activity, boolean shouldCreateBanner){

        if(useSampleAds){
            adUnitId = AdConfig.Ad_MOB_SAMPLE.bannerAdUnitId;
            bannerUnitId = AdConfig.Ad_MOB_SAMPLE.bannerAdUnitId;
            interstitialUnitId = AdConfig.Ad_MOB_SAMPLE.interstitialAdUnitId;
        }else{
            adUnitId = AdConfig.LIVE_AD.bannerAdUnitId;
            bannerUnitId = AdConfig.LIVE_AD.bannerAdUnitId;
            interstitialUnitId = AdConfig.LIVE_AD.interstitialAdUnitId;
        }

        this.activity = activity;

        if(shouldCreateBanner){
            createBanner();
        }
    }

    /**
     * Loads the interstitial ad.
     */
    private void loadInterstitial() {
        // Each call replaces the previous interstitial, and the listener's onAdClosed() requests another ad
        // on the same unit.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitialUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                requestInterstitialAd();
            }
        });
        
        // This is the first request; later ones come only from onAdClosed, so a closed ad is
        // replaced right away.
        requestInterstitialAd();
    }

    /**
     * Sets FLAG_FULLSCREEN and clears FLAG_FORCE_NOT_FULLSCREEN, which would otherwise keep the
     * status bar visible.
     */
    private void applyWindowFlags() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Needs interstitialAd already assigned, which loadInterstitial does before its first call.
     */
    private void requestInterstitialAd() {
        AdRequest interstitialRequest =
                new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Creates the lower banner.
     */
    void createBanner(){
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerUnitId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Going through GONE to VISIBLE leaves the banner shown after each load, even if
                // ALL_INVISIBLE hid it before the ad arrived.
                adView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
            }

        });
        loadInterstitial();
        applyWindowFlags();
    }


    /**
     * Attaches the banner view to the given layout in order to show it.
     * @param layout The view to attach the banner to.
     */
    @Override
    public void attachBanner(RelativeLayout layout){
        // Full width, content height, pinned to the parent's bottom edge and centred. addView
        // rejects a view that already has a parent, so this can succeed only once per banner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.addView(adView, params);
    }

    @Override
    public void setAdVisibility(boolean shouldShowBanner, boolean shouldShowInterstitial){
        // For example, (true, false) sends BANNER_VISIBLE (0), (false, true) sends
        // INTERSTITIAL_VISIBLE (1) and (false, false) sends ALL_INVISIBLE (3). Posting through the
        // handler moves the view change onto the handler's thread.
        if(shouldShowInterstitial && shouldShowBanner) {
            visibilityHandler.sendEmptyMessage(VisibilityHandler.INTERSTITIAL_BANNER_VISIBLE);
        }else if(shouldShowInterstitial){
            visibilityHandler.sendEmptyMessage(VisibilityHandler.INTERSTITIAL_VISIBLE);
        }else if(shouldShowBanner){
            visibilityHandler.sendEmptyMessage(VisibilityHandler.BANNER_VISIBLE);
        }else{
            visibilityHandler.sendEmptyMessage(VisibilityHandler.ALL_INVISIBLE);
        }

    }

    /**
     * Maps each message code to banner visibility. The three codes that ask for any ad all make
     * the banner VISIBLE, only ALL_INVISIBLE makes it GONE, and other codes are ignored. Because
     * the class is static, it reaches the banner through the static adView field.
     */
    static class VisibilityHandler extends Handler {

        static final int BANNER_VISIBLE = 0;
        static final int INTERSTITIAL_VISIBLE = 1;
        static final int INTERSTITIAL_BANNER_VISIBLE = 2;
        static final int ALL_INVISIBLE = 3;


        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case BANNER_VISIBLE:{
                    adView.setVisibility(View.VISIBLE);
                    break;
                }
                case INTERSTITIAL_VISIBLE:{
                    adView.setVisibility(View.VISIBLE);
                    break;
                }
                case INTERSTITIAL_BANNER_VISIBLE:{
                    adView.setVisibility(View.VISIBLE);
                    break;
                }
                case ALL_INVISIBLE:{
                    adView.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

}
