/*
 * Loads and shows one Google rewarded ad on top of BaseAdAdapter, keeping at most one loaded ad.
 * loadIfAllowed uses the inherited loading flag to allow a single request at a time, and both load
 * callbacks clear it. showRewarded swaps in the caller's listener, installs content callbacks that
 * raise and lower the manager's showing count, and drops the ad once show is called. Dismissal and
 * show failure both start the next load. Earned rewards reach the current listener through
 * handleReward.
 */
package com.dallavan.core.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader extends BaseAdAdapter {
    private static final String TAG = "h";
    private RewardedAd rewardedAd;
    static public class Builder {
        private final Context context;
        private String unitId;
        private AdListener listener;
        public Builder(Context context) {
            this.context = context;
        }
        public RewardedAdLoader build() {
            return new RewardedAdLoader(this);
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

    @Override
    protected void loadAd() {
        Log.d(TAG, "Loading rewarded ad");
        RewardedAd.load(context, adUnitId, buildAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG, "onRewardedAdFailedToLoad");
                rewardedAd = null;
                // Clearing the flag lets loadIfAllowed start a new request; left set, no further
                // load could begin.
                isLoading.set(false);
                if (listener != null) {
                    listener.onAdFailedToLoad(RewardedAdLoader.this, loadAdError.getCode());
                }
            }
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                Log.d(TAG, "onRewardedAdLoaded");
                rewardedAd = ad;
                isLoading.set(false);
            }
        });
    }
    @Override
    public void loadIfAllowed() {
        // A request already in flight makes this a no-op; the flag is cleared by either load
        // callback.
        if (isLoading.get()) return;
        isLoading.set(true);
        loadAd();
    }

    protected RewardedAdLoader(Builder builder) {
        super(builder.context, builder.unitId, builder.listener);
    }
    /**
     * Drops the reference only; the next showRewarded then finds no ad and requests a load.
     */
    public void releaseAd() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }
    public boolean showRewarded(Activity activity, AdListener listener) {
        Log.d(TAG, "showing rewarded ad");
        // The caller's listener replaces the one given to the builder and stays after this call,
        // so later load failures, closes and rewards go to it.
        this.listener = listener;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.d(TAG, "onRewardedAdClosed");
                    // Lowers the count raised in onAdShowedFullScreenContent.
                    adManager.decrementShowing();
                    loadIfAllowed();
                    if (RewardedAdLoader.this.listener != null) {
                        RewardedAdLoader.this.listener.onAdClosed(RewardedAdLoader.this);
                    }
                    // Goes through the static instance, so an AdManager must have been built; this
                    // restarts the interval for interstitial and app-open shows.
                    AdManager.getInstance().resetShownTime();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.d(TAG, "onRewardedAdFailedToShow");
                    // The count was not raised for a failed show, so nothing is lowered; the ad
                    // was already cleared after show, so only this reload brings a new one.
                    loadIfAllowed();
                    if (RewardedAdLoader.this.listener != null) {
                        RewardedAdLoader.this.listener.onAdFailedToShow(adError.getMessage());
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    adManager.incrementShowing();
                    if (RewardedAdLoader.this.listener != null) {
                        RewardedAdLoader.this.listener.onAdShown(RewardedAdLoader.this);
                    }
                }
            });
            // The reward callback runs handleReward, which notifies whichever listener is current
            // when the reward arrives.
            rewardedAd.show(activity, rewardItem -> handleReward(rewardItem));
            // Cleared right after the show call so the same ad is never shown twice; dismissal or
            // failure loads the next one.
            rewardedAd = null;
            return true;
        }
        // No ad held: a load is requested and false tells the caller nothing was shown.
        loadIfAllowed();
        return false;
    }
    private void handleReward(RewardItem rewardItem) {
        Log.d(TAG, "onUserEarnedReward");
        if (listener != null) {
            listener.onUserEarnedReward();
        }
    }
}
