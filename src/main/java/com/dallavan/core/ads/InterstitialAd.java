package com.dallavan.core.ads;

/** Marks an ad source as an interstitial, so listeners can tell it from the other full-screen ads. */
public interface InterstitialAd {
}
