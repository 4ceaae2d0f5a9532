package com.dallavan.core.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/** Base of the full-screen ad loaders: one unit id, one load at a time, and the app-wide ads switch. */
public abstract class BaseAdAdapter {
    /**
     * The switch lives in its own preferences file, apart from the app's default preferences.
     */
    private static final String PREFS_NAME = "core_ads";
    private static final String KEY_ADS_DISABLED = "ads_disabled";

    protected final Context context;
    protected final String adUnitId;
    protected AdListener listener;
    protected final AtomicBoolean isLoading = new AtomicBoolean(false);
    protected AdManager adManager;

    protected BaseAdAdapter(Context context, String adUnitId, AdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    protected abstract void loadAd();

    /** Starts a load unless ads are switched off or one is already under way. */
    public void loadIfAllowed() {
        // The disabled check comes first, so the flag is never taken while ads are off.
        // compareAndSet lets only one caller start a load. The subclass must set isLoading back to
        // false when its load ends, or no later load starts.
        if (isAdsDisabled(context) || !isLoading.compareAndSet(false, true)) return;
        loadAd();
    }

    protected AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void setManager(AdManager adManager) {
        this.adManager = adManager;
    }

    public static boolean isAdsDisabled(Context context) {
        // A null context reads as ads enabled.
        return context != null && prefs(context).getBoolean(KEY_ADS_DISABLED, false);
    }

    public static void enableAds(Context context) {
        if (context != null) prefs(context).edit().putBoolean(KEY_ADS_DISABLED, false).apply();
    }

    public static void disableAds(Context context) {
        if (context != null) prefs(context).edit().putBoolean(KEY_ADS_DISABLED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** What happens to an ad; {@code source} is the loader (or manager) it came from. */
    public interface AdListener {
        void onAdShown(Object source);

        void onAdClosed(Object source);

        void onAdClicked(Object source);

        void onAdFailedToLoad(Object source, int errorCode);

        void onAdFailedToShow(String message);

        void onUserEarnedReward();
    }
}
