// Stand-in for Google Mobile Ads' AdLoader (the SDK is not served here): native ads arrive on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * Unlike the real SDK, which requests ads over the network and may report failure, this stub
     * ignores the request and posts count blank ads to the main looper.
     */
    public void loadAds(AdRequest request, int count) {
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            main.post(() -> {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
                if (adListener != null) adListener.onAdLoaded();
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
