/*
 * Chooses the developer page, rating and sharing URLs for the store build that currentStore
 * selects. configure fills three static strings that AndroidLauncher reads, and they stay empty
 * until it runs. For Play Store, Amazon and SlideMe it prefers the store app's own URI scheme when
 * that app's package is installed, and web pages otherwise.
 */
package com.calrator.sudoku;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

class StoreLinks {

    enum Store{
        PLAY_STORE,
        AMAZON,
        GET_JAR,
        OPERA,
        UPTODOWN,
        MOBANGO,
        APTOIDE,
        SAMSUNG,
        SLIDE_ME
    }

    /**
     * Fixed at APTOIDE, so configure takes the shared branch for the smaller stores. Changing it
     * changes every URL and the Downloaded From value logged at start.
     */
    static Store currentStore = Store.APTOIDE;
    static String devPageUrl = "";
    static String rateUrl = "";
    static String shareUrl = "";

    static void configure(Context context){
        // Each of the nine Store values has a case, so every store sets all three strings; a null
        // currentStore would throw at the switch.
        switch (currentStore) {
            case PLAY_STORE:
                if (isPackageInstalled("com.android.vending", context)) {
                    devPageUrl = "market://search?q=pub:Sample Studio";
                    // With the store app present, rateUrl is the market-scheme details URI ending
                    // in this app's package name, which opens the store app directly.
                    rateUrl = "market://details?id=" + context.getPackageName();
                    shareUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                } else {
                    devPageUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                    rateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    shareUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                }
                break;

            case AMAZON:
                if (isPackageInstalled("com.amazon.venezia", context)) {
                    devPageUrl = "amzn://apps/android?p=com.samplestudio.blockpuzzlemania&showAll=1";
                    rateUrl = "amzn://apps/android?p=" + context.getPackageName();
                    shareUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
                } else {
                    devPageUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.samplestudio.blockpuzzlemania&showAll=1";
                    rateUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
                    shareUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
                }
                break;

            // There is no install check here, so web URLs are used on every device.
            case SAMSUNG:
                devPageUrl = "https://samplestudio.example";
                rateUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                break;

            case SLIDE_ME:
                if (isPackageInstalled("com.slideme.sam.manager", context)) {
                    devPageUrl = "sam://search?q=pub:samplestudio";
                    rateUrl = "sam://details?id=" + context.getPackageName();
                    shareUrl = "http://slideme.org/app/" + context.getPackageName();
                } else {
                    devPageUrl = "http://slideme.org/user/samplestudio";
                    rateUrl = "http://slideme.org/app/" + context.getPackageName();
                    shareUrl = "http://slideme.org/app/" + context.getPackageName();
                }
                break;

            case GET_JAR:
            case OPERA:
            case UPTODOWN:
            case MOBANGO:
            case APTOIDE:
                // Both branches give the same web Play Store URLs, so these stores behave alike
                // with or without the Play Store app.
                if (isPackageInstalled("com.android.vending", context)) {
                    devPageUrl = "https://samplestudio.example";
                    rateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    shareUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                } else {
                    devPageUrl = "https://samplestudio.example";
                    rateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    shareUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                }
                break;
        }
    }

    /**
     * Scans the full installed list for an exact name match; a null list or null name yields
     * false.
     */
    private static boolean isPackageInstalled(String packageName, Context c) {
        List<PackageInfo> pkgAppsList = c.getPackageManager().getInstalledPackages(0);
        if ((pkgAppsList != null) && (packageName != null)) {
            for (PackageInfo appInfo : pkgAppsList) {
                if (packageName.equals(appInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
