/*
 * Keeps each ad setup as three ids for the ad code: the app id, the banner unit and the
 * interstitial unit, each set once by the constructor and held in a package-private final field.
 */
package com.calrator.ads;

/**
 * Ad units. The sample ones are Google's published test units; the live ones belong to the
 * publisher's account and are not in the source.
 */
enum AdConfig {
    Ad_MOB_SAMPLE("ca-app-pub-3940256099942544~3347511713",
            "ca-app-pub-3940256099942544/6300978111",
            "ca-app-pub-3940256099942544/1033173712"),
    LIVE_AD("", "", "");

    final String appId;
    final String bannerAdUnitId;
    final String interstitialAdUnitId;

    AdConfig(String appId, String bannerAdUnitId, String interstitialAdUnitId) {
        this.appId = appId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
    }
}
