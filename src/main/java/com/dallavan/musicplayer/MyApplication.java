/*
 * Sets up the process at start: it reads the saved premium flag, then starts the image loader,
 * Firebase with its remote config defaults, billing, the AdMob manager and Unity Ads. The premium
 * flag lives in a static field. setPremium writes it through to preferences and to the ads switch,
 * and showInterstitialAd checks it first. showInterstitialAd also keeps its own last-shown time on
 * the instance, so its gap applies across activities.
 */
package com.dallavan.musicplayer;

import android.app.Activity;
import android.app.Application;

import com.dallavan.core.ads.AdManager;
import com.dallavan.core.ads.BaseAdAdapter;
import com.dallavan.musicplayer.ads.unity.UnityAdsInitializer;
import com.dallavan.musicplayer.ads.unity.UnityInterstitialAd;
import com.dallavan.musicplayer.iap.BillingManager;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.RemoteConfigHelper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.recorder.music.mp3.musicplayer.pro.R;

public class MyApplication extends Application {
    /** The key MusicUtils.setProUser writes. */
    private static final String KEY_PRO_USER = "pref_pro_user";

    /**
     * Set in onCreate. Until then the static helpers skip their work, so setPremium changes only
     * the in-memory flag and showInterstitialAd returns at once.
     */
    private static MyApplication instance;
    /**
     * volatile so that a change made on one thread is seen by reads on any other.
     */
    private static volatile boolean premium;
    /**
     * Records when showInterstitialAd last got an ad shown, from either network. It starts at 0,
     * so the first call always passes the gap check.
     */
    private long lastInterstitialMillis;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        premium = MusicUtils.getDefaultPreferences(this).getBoolean(KEY_PRO_USER, false);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);

        BillingManager.getInstance().init(this);

        // Builds the ad manager with the interstitial, app-open and native unit ids, with app-open
        // ads enabled, and starts loading its ads right away.
        new AdManager.Builder(this)
                .setInterstitialUnitId(getString(R.string.interstitial_ad_id))
                .setAppOpenEnabled(true)
                .setAppOpenUnitId(getString(R.string.app_open_ad_id))
                .setNativeUnitId(getString(R.string.native_ad_id))
                .setIntervalSeconds((int) RemoteConfigHelper.getTimeToShowFullAd())
                .setMuted(RemoteConfigHelper.isFullAdMute())
                .build()
                .loadAds();
        UnityAdsInitializer.getInstance().initialize(this);
    }

    public static boolean isPremiumUser() {
        return premium;
    }

    /** Sets the premium flag, kept across starts; premium switches every ad off. */
    public static void setPremium(boolean isPremium) {
        premium = isPremium;
        if (instance == null) return;
        MusicUtils.setProUser(instance, isPremium);
        if (isPremium) {
            BaseAdAdapter.disableAds(instance);
        } else {
            BaseAdAdapter.enableAds(instance);
        }
    }

    /**
     * Shows an interstitial (AdMob, else Unity) unless the user is premium or one was shown less
     * than {@code seconds} ago.
     */
    public static void showInterstitialAd(Activity activity, int seconds) {
        MyApplication app = instance;
        if (premium || app == null || activity == null) return;
        long now = System.currentTimeMillis();
        // The gap is checked in milliseconds. For example, seconds 30 with the last show 20000 ms
        // ago gives 20000 < 30000, so the method returns. Multiplying by a long keeps large second
        // counts from overflowing an int.
        if (now - app.lastInterstitialMillis < seconds * 1000L) return;
        AdManager manager = AdManager.getInstance();
        // AdMob is tried first, and Unity is asked only when AdMob showed nothing. The time is
        // stamped only when one of them reports a show.
        boolean shown = manager != null && manager.showWithInterval(activity, seconds, null);
        if (!shown) {
            shown = UnityInterstitialAd.getInstance().showAd(activity, null);
        }
        if (shown) {
            app.lastInterstitialMillis = now;
        }
    }
}
