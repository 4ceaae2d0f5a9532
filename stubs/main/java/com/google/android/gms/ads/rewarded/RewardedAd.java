// Stand-in for Google Mobile Ads' RewardedAd (the SDK is not served here): loads on the main looper; show reports shown, the reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            // Every show grants the reward, with an item holding no amount or type, while the SDK
            // grants it only once the user earns it.
            rewardListener.onUserEarnedReward(new RewardItem() { });
        });
        if (cb != null) main.post(cb::onAdDismissedFullScreenContent);
    }
}
