/*
 * Gives each ad and usage event a fixed name and passes it to DebugLog under the "Analytics" tag,
 * so each event becomes one debug log line.
 */
package com.dallavan.musicplayer.utils;

/**
 * Records the app's usage events. No analytics service is linked in, so events go to the log.
 */
public class AnalyticsUtils {

    private static final String TAG = "Analytics";

    /**
     * Every named helper below goes through here; any other event name can be passed in directly.
     */
    public static void logEvent(String event) {
        DebugLog.log(TAG, event);
    }

    public static void logBannerLoaded() {
        logEvent("banner_loaded");
    }

    public static void logBannerClick() {
        logEvent("banner_click");
    }

    public static void logBannerFailedToLoad() {
        logEvent("banner_failed_to_load");
    }

    /**
     * The placement id is appended to the name: an id "main" logs interstitial_loaded_main.
     */
    public static void logInterstitialLoaded(String placementId) {
        logEvent("interstitial_loaded_" + placementId);
    }

    public static void logInterstitialFailedToLoad() {
        logEvent("interstitial_failed_to_load");
    }

    public static void logInterstitialShowStart() {
        logEvent("interstitial_show_start");
    }

    public static void logInterstitialShowFailure() {
        logEvent("interstitial_show_failure");
    }

    public static void logInterstitialClick() {
        logEvent("interstitial_click");
    }

    public static void logAdImpression() {
        logEvent("ad_impression");
    }

    public static void logAdClicked() {
        logEvent("ad_clicked");
    }

    public static void logAdFailedToLoad() {
        logEvent("ad_failed_to_load");
    }
}
