/*
 * Pairs a native ad with the epoch-millisecond time it was stored, which AdManager compares
 * against its cache timeout to expire it.
 */
package com.dallavan.core.ads;

public class NativeAdHolder {
    private long timestampMillis;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    public NativeAdHolder(com.google.android.gms.ads.nativead.NativeAd nativeAd, long timestampMillis) {
        this.nativeAd = nativeAd;
        this.timestampMillis = timestampMillis;
    }
    public long getTimestampMillis() {
        return timestampMillis;
    }
    public com.google.android.gms.ads.nativead.NativeAd getNativeAd() {
        return nativeAd;
    }
    /**
     * Changing the timestamp moves the ad's expiry, since its age is measured from this value.
     */
    public void setTimestampMillis(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
    public interface NativeAdListener {
        void onAdLoaded();
        void onAdFailed();
    }
}
