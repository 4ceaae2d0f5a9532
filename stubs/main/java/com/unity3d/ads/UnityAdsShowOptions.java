// Stand-in for Unity Ads' show options (the SDK is not served here).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
