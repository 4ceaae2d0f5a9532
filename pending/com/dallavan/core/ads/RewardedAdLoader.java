package com.dallavan.core.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.n_2;

public class RewardedAdLoader extends BaseAdAdapter {
    private static final String TAG = "h";
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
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
        com.google.android.gms.ads.rewarded.c_2.h(context, adUnitId, buildAdRequest(), new com.google.android.gms.ads.rewarded.d_2() {
            @Override
            public void a(@NonNull n_2 loadAdError) {
                super.a(loadAdError);
                Log.d(TAG, "onRewardedAdFailedToLoad");
                rewardedAd = null;
                isLoading.set(false);
                if (listener != null) {
                    listener.onAdFailedToLoad(RewardedAdLoader.this, loadAdError.b());
                }
            }
            @Override
            public void b(@NonNull com.google.android.gms.ads.rewarded.c_2 ad) {
                super.b(ad);
                Log.d(TAG, "onRewardedAdLoaded");
                rewardedAd = ad;
                isLoading.set(false);
                if (listener != null) {
                    listener.onAdShown(RewardedAdLoader.this);
                }
            }
        });
    }
    @Override
    public void loadIfAllowed() {
        if (isLoading.get()) return;
        isLoading.set(true);
        loadAd();
    }

    protected RewardedAdLoader(Builder builder) {
        super(builder.context, builder.unitId, builder.listener);
    }
    public void releaseAd() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }
    public boolean showRewarded(Activity activity, AdListener listener) {
        Log.d(TAG, "showing rewarded ad");
        this.listener = listener;
        if (rewardedAd != null) {
            rewardedAd.j(new com.google.android.gms.ads.m_2() {
                @Override
                public void b() {
                    super.b();
                    Log.d(TAG, "onRewardedAdClosed");
                    adBuilder.decrementLoading();
                    loadIfAllowed();
                    if (RewardedAdLoader.this.listener != null) {
                        RewardedAdLoader.this.listener.onAdClosed(RewardedAdLoader.this);
                    }
                    AdManager.getInstance().resetShownTime();
                }

                @Override
                public void c(@NonNull com.google.android.gms.ads.a_2 adError) {
                    super.c(adError);
                    Log.d(TAG, "onRewardedAdFailedToShow");
                    loadIfAllowed();
                    if (RewardedAdLoader.this.listener != null) {
                        RewardedAdLoader.this.listener.onAdFailedToShow(adError.d());
                    }
                }

                @Override
                public void e() {
                    super.e();
                    adBuilder.incrementLoading();
                }
            });
            rewardedAd.o(activity, rewardItem -> handleReward(rewardItem));
            return true;
        }
        loadIfAllowed();
        return false;
    }
    private void handleReward(com.google.android.gms.ads.rewarded.b_2 rewardItem) {
        Log.d(TAG, "onUserEarnedReward");
        if (listener != null) {
            listener.onUserEarnedReward();
        }
    }
}
