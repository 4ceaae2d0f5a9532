/*
 * Reads ad, lyrics-search and sale settings from Firebase Remote Config and sets that service up.
 * initRemoteConfig initialises FirebaseApp, sets a 60-second minimum fetch interval and the
 * bundled XML defaults, then fetches and activates remote values and logs the outcome. Until
 * activation completes, the getters return the bundled defaults or Remote Config's own fallbacks.
 * The numeric getters read longs and cast some of them to int.
 */
package com.dallavan.musicplayer.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.recorder.music.mp3.musicplayer.pro.R;

public class RemoteConfigHelper {
    private static final String TAG = "RemoteConfig";

    private static final String KEY_TIME_TO_SHOW_FULL_AD = "time_to_show_full_ad";
    private static final String KEY_OPEN_SETTING_COUNT = "open_setting_count";
    private static final String KEY_EXTRA_TIME_SHOW_FULL_AD = "extra_time_show_full_ad";
    private static final String KEY_SHOW_FULL_AD_SPLASH_AFTER = "show_full_ad_splash_after";
    private static final String KEY_FULL_AD_MUTE = "full_ad_mute";
    private static final String KEY_SHOW_SEARCH_LYRICS = "show_search_lyrics";
    private static final String KEY_SALE_INFO = "sale_info";
    private static final String KEY_HAS_UNITY_FULL_AD = "has_unity_full_ad";
    private static final String KEY_USE_COLLAPSIBLE_BANNER = "use_collapsible_banner";

    /**
     * When the key yields an empty string, callers get a JSON object whose has_sale field is false
     * instead of an empty value.
     */
    public static String getSaleInfo() {
        String sale = FirebaseRemoteConfig.getInstance().getString(KEY_SALE_INFO);
        if (TextUtils.isEmpty(sale)) {
            sale = "{\"has_sale\": false}";
        }
        return sale;
    }

    /**
     * Remote Config returns numbers as long; the int cast keeps only the low 32 bits.
     */
    public static int getOpenSettingCount() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(KEY_OPEN_SETTING_COUNT);
    }

    public static long getTimeToShowFullAd() {
        return FirebaseRemoteConfig.getInstance().getLong(KEY_TIME_TO_SHOW_FULL_AD);
    }

    public static int getExtraTimeShowFullAd() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(KEY_EXTRA_TIME_SHOW_FULL_AD);
    }

    public static int getShowFullAdSplashAfter() {
        return (int) FirebaseRemoteConfig.getInstance().getLong(KEY_SHOW_FULL_AD_SPLASH_AFTER);
    }

    public static boolean isFullAdMute() {
        return FirebaseRemoteConfig.getInstance().getBoolean(KEY_FULL_AD_MUTE);
    }

    public static boolean isShowSearchLyrics() {
        return FirebaseRemoteConfig.getInstance().getBoolean(KEY_SHOW_SEARCH_LYRICS);
    }

    public static boolean hasUnityFullAd() {
        return getBooleanOrDefault(KEY_HAS_UNITY_FULL_AD, false);
    }

    public static boolean isUseCollapsibleBanner() {
        return getBooleanOrDefault(KEY_USE_COLLAPSIBLE_BANNER, true);
    }

    /**
     * The def value is returned only when getBoolean throws; a key that is merely absent yields
     * Remote Config's own value, not def.
     */
    private static boolean getBooleanOrDefault(String key, boolean def) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(key);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Should run before the getters so that defaults and fetched values are in place.
     */
    public static void initRemoteConfig(Activity activity) {
        FirebaseApp.initializeApp(activity);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60L)
                .build();
        // The settings and defaults tasks are not awaited before fetchAndActivate is called.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Binding the listener to the activity removes it when the activity stops, so the result
        // may go unlogged if the fetch finishes later.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> onFetchComplete(task));
    }

    private static void onFetchComplete(Task task) {
        // Only logs; a failed fetch leaves previously activated or default values in effect.
        if (task.isSuccessful()) {
            DebugLog.log(TAG, "Fetch and activate succeeded");
        } else {
            DebugLog.log(TAG, "Fetch failed");
        }
    }
}
