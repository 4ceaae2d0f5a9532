package com.dallavan.core.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.n_2;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import y1.a_2;

public class AppOpenAdManager {
    private static final String TAG = "d";
    private a_2 appOpenAd = null;
    private long loadTimeMillis = 0L;
    public static boolean isShowing = false;
    private final Application application;
    private final String adUnitId;
    private final AtomicBoolean showingFlag = new AtomicBoolean(false);
    private final int orientation;
    private BaseAdAdapter.AdListener listener;
    private Callback callback;
    private final a_2.a_3 loadCallback = new a_2.a_3() {
        public void a(@NonNull n_2 loadAdError) {
            super.a(loadAdError);
            if (listener != null) {
                listener.onAdFailedToLoad(AppOpenAdManager.this, loadAdError.b());
            }
            Log.d(TAG, "onAdFailedToLoad");
        }

        public void b(@NonNull a_2 ad) {
            super.b(ad);
            appOpenAd = ad;
            loadTimeMillis = (new Date()).getTime();
            if (listener != null) {
                listener.onAdShown(AppOpenAdManager.this);
            }
            Log.d(TAG, "onAdLoaded");
        }
    };
    private AdManager manager;

    protected AppOpenAdManager(Application application, String adUnitId, int orientation) {
        this.orientation = orientation;
        this.application = application;
        this.adUnitId = adUnitId;
    }

    public AppOpenAdManager(Application application, String adUnitId) {
        this(application, adUnitId, 1);
    }

    private g_2 createAdRequest() {
        return new g_2.a_2().d();
    }

    public void loadAd() {
        if (AdManager.isAdDisabled(application)) return;
        if (isAdAvailable()) {
            return;
        }
        a_2.e(application, adUnitId, this.createAdRequest(), orientation, loadCallback);
        Log.d(TAG, "loadAd");
    }

    public boolean showAdIfAvailable(Activity activity) {
        if (!isShowing && isAdAvailable()) {
            com.google.android.gms.ads.m_2 fullScreenContentCallback = new com.google.android.gms.ads.m_2() {
                public void b() {
                    if (listener != null) {
                        listener.onAdClosed(AppOpenAdManager.this);
                    }
                    manager.decrementLoading();
                    appOpenAd = null;
                    isShowing = false;
                    loadAd();
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }

                public void e() {
                    isShowing = true;
                    manager.incrementLoading();
                    if (listener != null) {
                        listener.onAdClicked(AppOpenAdManager.this);
                    }
                }

                public void c(com.google.android.gms.ads.a_2 adError) {
                }
            };
            
            if (manager.getLoadingCount() == 0) {
                if (manager.shouldShowAd()) {
                    if (!AdManager.isAdDisabled(application)) {
                        if (!showingFlag.get()) {
                            if (activity != null) {
                                appOpenAd.h(fullScreenContentCallback);
                                appOpenAd.k(activity);
                                return true;
                            }
                        }
                    }
                }
            }
        } else {
            loadAd();
        }
        return false;
    }

    private boolean isAdFresh(long maxAgeInHours) {
        long dateDifference = (new Date()).getTime() - loadTimeMillis;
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

    public interface Callback {
        void onDismissed();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
