/*
 * Loads one rewarded interstitial at a time through the Google Mobile Ads SDK and shows it once.
 * loadIfAllowed in the base class guards loadAd with the isLoading flag, and both load callbacks
 * reset that flag. showAd installs the caller's listener, shows the held ad, forwards shown,
 * closed, failed and reward events, and then drops the ad. The manager passed to setManager must
 * be set before an ad is shown, because the show callbacks call it directly.
 */
package com.dallavan.core.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/** Loads and shows rewarded interstitial ads. */
public class RewardedInterstitialAdapter extends BaseAdAdapter {
    /**
     * Holds the ad that is ready to show. It is null while nothing is loaded and right after an ad
     * has been handed to show.
     */
    private RewardedInterstitialAd rewardedAd;

    /**
     * Collects the context, unit id and listener for the constructor. withListener and
     * withAdUnitId return the builder so the calls can be chained before build.
     */
    public static class RewardedBuilder {
        private final Context context;
        private String unitId;
        private AdListener listener;

        public RewardedBuilder(Context context) {
            this.context = context;
        }

        public RewardedBuilder withListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedBuilder withAdUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public RewardedInterstitialAdapter build() {
            return new RewardedInterstitialAdapter(this);
        }
    }

    protected RewardedInterstitialAdapter(RewardedBuilder builder) {
        super(builder.context, builder.unitId, builder.listener);
    }

    @Override
    protected void loadAd() {
        // Both callbacks clear isLoading so a later loadIfAllowed can start again. A failure also
        // drops any earlier ad and reports the SDK's error code to the listener.
        RewardedInterstitialAd.load(context, adUnitId, buildAdRequest(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
                isLoading.set(false);
                if (listener != null) {
                    listener.onAdFailedToLoad(RewardedInterstitialAdapter.this, loadAdError.getCode());
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                rewardedAd = ad;
                isLoading.set(false);
            }
        });
    }

    public boolean showAd(Activity activity, AdListener listener) {
        // The listener given here replaces the one from the builder. It receives every later
        // event, including a load failure from any reload this call starts.
        this.listener = listener;
        // With no ad ready, or with ads switched off, nothing is shown. A load is requested, which
        // itself does nothing while ads are off, and false lets the caller try another source.
        if (rewardedAd == null || isAdsDisabled(context)) {
            loadIfAllowed();
            return false;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adManager.incrementShowing();
                if (RewardedInterstitialAdapter.this.listener != null) {
                    RewardedInterstitialAdapter.this.listener.onAdShown(RewardedInterstitialAdapter.this);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // On dismissal, the manager's showing count is lowered to match the increment in
                // onAdShowedFullScreenContent and its shown time is reset. The listener is then
                // told, and the next ad is loaded. A failed show touches neither the count nor the
                // time.
                adManager.decrementShowing();
                adManager.resetShownTime();
                if (RewardedInterstitialAdapter.this.listener != null) {
                    RewardedInterstitialAdapter.this.listener.onAdClosed(RewardedInterstitialAdapter.this);
                }
                loadIfAllowed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (RewardedInterstitialAdapter.this.listener != null) {
                    RewardedInterstitialAdapter.this.listener.onAdFailedToShow(adError.getMessage());
                }
                loadIfAllowed();
            }
        });
        // The reward callback reads the listener field at the moment it fires, so it reaches
        // whichever listener the latest showAd installed.
        rewardedAd.show(activity, rewardItem -> {
            if (this.listener != null) {
                this.listener.onUserEarnedReward();
            }
        });
        // The ad is cleared as soon as show is called, so the same ad object is never shown twice.
        // Only an ad loaded after this point can be shown next.
        rewardedAd = null;
        return true;
    }

    public void clearAd() {
        rewardedAd = null;
    }
}
