/*
 * Wraps one Google interstitial ad on top of BaseAdAdapter, which supplies the context, unit ID,
 * listener, loading flag, manager, request builder and loadIfAllowed used here. A loaded ad is
 * kept with its load time, refused once older than timeoutMillis, and dropped as soon as it
 * appears on screen. show installs content callbacks that report to the adapter listener and to a
 * per-show FullScreenCallback, keep the manager's showing count in step, and reload after
 * dismissal. The manager must be set before show, because show and the callbacks use it without a
 * null check.
 */
package com.dallavan.core.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdLoader extends BaseAdAdapter implements InterstitialAd {
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Monitor held around listener calls in the load-failure and dismissal callbacks.
     */
    private final Object lock = new Object();
    /**
     * Ten minutes; AdManager.Builder also uses it as its default reload interval.
     */
    public static final long DEFAULT_TIMEOUT_MILLIS = 600000L;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    /**
     * Stamped on each successful load; show compares the ad's age against timeoutMillis.
     */
    private long loadedTimeMillis = 0;

    public static class Builder {
        private final Context context;
        private String unitId;
        private AdListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(this);
        }

        public Builder setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUnitId(String adUnitId) {
            this.unitId = adUnitId;
            return this;
        }
    }

    protected InterstitialAdLoader(Builder builder) {
        super(builder.context, builder.unitId, builder.listener);
    }

    @Override
    protected void loadAd() {
        if (BaseAdAdapter.isAdsDisabled(context)) {
            return;
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, buildAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The ad reference and loading flag are cleared so the request counts as
                        // finished with nothing held.
                        interstitialAd = null;
                        isLoading.set(false);
                        synchronized (lock) {
                            if (listener != null) {
                                listener.onAdFailedToLoad(InterstitialAdLoader.this, loadAdError.getCode());
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitialAd = ad;
                        loadedTimeMillis = System.currentTimeMillis();
                        isLoading.set(false);
                    }
                });
    }

    /**
     * Drops the reference only; a later isReady or show then calls loadIfAllowed.
     */
    protected void releaseAd() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    /**
     * The ad's age is not checked here, so a stale ad reports ready and show then refuses it.
     */
    public boolean isReady() {
        if (interstitialAd == null) {
            loadIfAllowed();
            return false;
        }
        return true;
    }

    public boolean show(Activity activity, FullScreenCallback callback) {
        if (BaseAdAdapter.isAdsDisabled(context)) {
            return false;
        }
        if (interstitialAd != null) {
            // e.g. timeout 600000 and an ad loaded 660000 ms ago: 660000 > 600000, so it is not
            // shown and a reload is requested.
            if ((System.currentTimeMillis() - loadedTimeMillis) > timeoutMillis) {
                loadIfAllowed();
                return false;
            }
        } else {
            loadIfAllowed();
            return false;
        }
        // Installed on each show attempt, replacing any callback left by an earlier attempt whose
        // ad never went on screen.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (callback != null) {
                    callback.onClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                isLoading.set(false);
                // Pairs with the increment made right after interstitialAd.show below.
                adManager.decrementShowing();
                synchronized (lock) {
                    if (listener != null) {
                        // With AdManager as listener, this stamps lastShownTime at close.
                        listener.onAdClosed(InterstitialAdLoader.this);
                    }
                    InterstitialAdLoader.this.loadIfAllowed();
                }
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // The increment happened when show was called, so the count is lowered here too;
                // the ad reference is kept for another attempt.
                adManager.decrementShowing();
                if (callback != null) {
                    callback.onFailedToShow();
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (callback != null) {
                    callback.onImpression();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (listener != null) {
                    listener.onAdShown(InterstitialAdLoader.this);
                }
                // Dropping the ad once it is on screen means it is never shown twice; the next one
                // comes from the reload on dismissal.
                interstitialAd = null;
            }
        });
        // A nonzero count means another full-screen ad is up, so this one is held back and a load
        // is requested instead.
        if (adManager.getShowingCount() == 0) {
            interstitialAd.show(activity);
            // Raised right after show rather than in onAdShowedFullScreenContent, so the count is
            // up before any other show check runs.
            adManager.incrementShowing();
            return true;
        } else {
            loadIfAllowed();
        }
        return false;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Every method is an empty default, so callers override only the events they need.
     */
    public static abstract class FullScreenCallback {
        public void onDismissed() {

        }

        public void onImpression() {

        }

        public void onFailedToShow() {

        }

        public void onClicked() {

        }
    }
}
