// Stand-in for Google Mobile Ads' AppOpenAd (the SDK is not served here): loads on the main looper; show reports shown, impression, dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        // Every load succeeds, whereas the SDK can report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        // Without a callback nothing happens, while the SDK still shows the ad.
        if (cb == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        });
        main.post(cb::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
