// Stand-in for Google Mobile Ads' AdMobAdapter, the key for AdMob network extras (the SDK is not served here).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
