/*
 * Loads and shows Google Mobile Ads app open ads, holding one loaded ad and the activity it should
 * appear over. The constructor registers the object for activity lifecycle callbacks and as a
 * process lifecycle observer, so each started or resumed activity becomes currentActivity. loadAd
 * requests an ad unless a fresh one is held, and its callback stores the ad with its load time.
 * showAdIfAvailable shows a fresh ad over currentActivity or else starts a load. On dismissal the
 * ad is dropped, the next one is requested and the dismiss listener runs.
 */
package com.dallavan.musicplayer.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dallavan.musicplayer.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Prefetches App Open Ads. */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = "AppOpenManager";
    /**
     * Static, so it is shared by every instance; it becomes true once an ad appears and false only
     * on dismissal, so a failed show leaves it unchanged.
     */
    public static boolean showingAd = false;
    private String adUnitId;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private boolean loaded;
    private final MyApplication application;
    /**
     * Epoch milliseconds of the last successful load, and zero until then.
     */
    private long loadTime = 0;
    /**
     * May stay null, in which case nothing is notified; it is called both after a dismissal and
     * after a failure to show.
     */
    private AdDismissListener dismissListener;

    public interface AdDismissListener {
        void onDismissed();
    }

    public AppOpenManager(MyApplication application, String adUnit) {

        adUnitId = adUnit;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     */
    private boolean wasLoadedWithin(long hours) {
        // Example: an ad loaded five hours ago, checked with hours 4, gives a difference of
        // 18,000,000 ms, which is not below 14,400,000, so the result is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    /**
     * Request an ad.
     */
    public void loadAd() {

        // A held ad older than four hours counts as unavailable, so it is replaced by a new load
        // rather than kept.
        if (isAdAvailable()) {
            DebugLog.log(TAG, "Ad Available");
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Nothing is stored on failure, so appOpenAd keeps its previous value and only a
                // later loadAd call retries.
                DebugLog.log(TAG, "Ad load failed");

            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                DebugLog.log(TAG, "Ad loaded");
                AppOpenManager.this.appOpenAd = ad;
                // Recording the time here starts the four-hour window that isAdAvailable checks.
                AppOpenManager.this.loadTime = (new Date()).getTime();
                AppOpenManager.this.loaded = true;
            }
        };

        AdRequest request = createAdRequest();
        // Loading uses the application rather than currentActivity, so it works with no activity
        // tracked; the ad is requested in portrait orientation.
        AppOpenAd.load(
                application,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Checks if an ad is loaded and was loaded less than 4 hours ago.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * Sets the listener notified when the ad is dismissed.
     */
    public void setDismissListener(AdDismissListener listener) {
        dismissListener = listener;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Both resume and start set the target, so the ad is presented over the activity most
        // recently brought to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }


    /**
     * On process start this only logs; it neither loads nor shows an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        DebugLog.log("AppOpenManager", "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!AppOpenManager.showingAd && isAdAvailable()) {
            DebugLog.log(TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Dropping the ad makes isAdAvailable false, so the next
                            // showAdIfAvailable call falls through to loadAd.
                            AppOpenManager.this.appOpenAd = null;
                            if (dismissListener != null) {
                                dismissListener.onDismissed();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.showingAd = false;
                            // Preload the next ad
                            AppOpenManager.this.loadAd();

                            // The listener runs after the next load has been requested, not after
                            // it completes.
                            if (dismissListener != null) {
                                dismissListener.onDismissed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set here rather than before show, so the flag only turns true once
                            // the ad is actually on screen.
                            AppOpenManager.showingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            DebugLog.log(TAG, "Can not show ad.");
            // Every refusal, including one caused by an ad already showing, calls loadAd, which
            // returns at once while the held ad is still fresh.
            loadAd();
        }
    }

}
