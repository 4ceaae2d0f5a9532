/*
 * Loads and shows a single app-open ad for AdManager, holding at most one loaded ad and treating
 * it as usable for four hours. A show must pass a chain of gates: no app-open ad on screen, a
 * fresh ad held, a zero showing count, the manager's interval check, ads not disabled, showingFlag
 * unset and an activity given. The content callbacks keep the manager's showing count in step, and
 * dismissal drops the shown ad and starts the next load. They report to both the AdListener and
 * the one-method Callback. setManager must be called before showAdIfAvailable, since the manager
 * is used there without a null check.
 */
package com.dallavan.core.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppOpenAdManager {
    private static final String TAG = "d";
    private AppOpenAd appOpenAd = null;
    private long loadTimeMillis = 0L;
    /**
     * Static, so one value is shared by every instance; set when content shows and cleared on
     * dismissal.
     */
    public static boolean isShowing = false;
    private final Application application;
    private final String adUnitId;
    /**
     * Once setShowing sets it, showAdIfAvailable never shows again; nothing in this class clears
     * it.
     */
    private final AtomicBoolean showingFlag = new AtomicBoolean(false);
    private final int orientation;
    private BaseAdAdapter.AdListener listener;
    private Callback callback;
    /**
     * A failure reports its code to the listener; a success stores the ad and its load time, which
     * isAdFresh measures from.
     */
    private final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            if (listener != null) {
                listener.onAdFailedToLoad(AppOpenAdManager.this, loadAdError.getCode());
            }
            Log.d(TAG, "onAdFailedToLoad");
        }

        public void onAdLoaded(@NonNull AppOpenAd ad) {
            super.onAdLoaded(ad);
            appOpenAd = ad;
            loadTimeMillis = (new Date()).getTime();
            Log.d(TAG, "onAdLoaded");
        }
    };
    private AdManager manager;

    protected AppOpenAdManager(Application application, String adUnitId, int orientation) {
        this.orientation = orientation;
        this.application = application;
        this.adUnitId = adUnitId;
    }

    /**
     * Defaults the orientation to portrait.
     */
    public AppOpenAdManager(Application application, String adUnitId) {
        this(application, adUnitId, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        if (AdManager.isAdDisabled(application)) return;
        // Skips loading while a fresh ad is held, so repeated calls do not replace it; a stale ad
        // is replaced by the new load.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, adUnitId, this.createAdRequest(), orientation, loadCallback);
        Log.d(TAG, "loadAd");
    }

    public boolean showAdIfAvailable(Activity activity) {
        if (!isShowing && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    if (listener != null) {
                        listener.onAdClosed(AppOpenAdManager.this);
                    }
                    // The count is lowered before the reload and the callback, so code run from
                    // onDismissed already sees it back down.
                    manager.decrementShowing();
                    // Clearing the ad makes isAdAvailable false, so the loadAd below actually
                    // requests a new one.
                    appOpenAd = null;
                    isShowing = false;
                    loadAd();
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }

                public void onAdShowedFullScreenContent() {
                    isShowing = true;
                    manager.incrementShowing();
                    if (listener != null) {
                        listener.onAdShown(AppOpenAdManager.this);
                    }
                }

                // The ad is kept and the count was never raised, so nothing is lowered; the
                // callback still gets onDismissed so the caller can move on.
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (listener != null) {
                        listener.onAdFailedToShow(adError.getMessage());
                    }
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }
            };
            
            if (manager.getShowingCount() == 0) {
                // shouldShowAd stamps the manager's lastShownTime when it returns true, even if a
                // later gate then stops the show.
                if (manager.shouldShowAd()) {
                    if (!AdManager.isAdDisabled(application)) {
                        if (!showingFlag.get()) {
                            if (activity != null) {
                                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                                appOpenAd.show(activity);
                                return true;
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when an ad is on screen or no fresh ad is held; either way a load is
            // attempted, which returns early if a fresh ad exists.
            loadAd();
        }
        return false;
    }

    private boolean isAdFresh(long maxAgeInHours) {
        long dateDifference = (new Date()).getTime() - loadTimeMillis;
        // e.g. loaded 3 hours ago: 10800000 < 3600000 * 4 = 14400000, so still fresh; at 5 hours
        // it is not.
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * maxAgeInHours));
    }

    // A loaded ad counts as available for four hours.
    public boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh(4L);
    }

    public void setShowing() {
        showingFlag.set(true);
    }

    public void setListener(BaseAdAdapter.AdListener listener) {
        this.listener = listener;
    }

    public void setManager(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Lets the caller resume after the app-open ad closes or fails to show.
     */
    public interface Callback {
        void onDismissed();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
