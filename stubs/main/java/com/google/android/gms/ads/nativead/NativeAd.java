// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served here): an ad whose headline reads "Ad".
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
