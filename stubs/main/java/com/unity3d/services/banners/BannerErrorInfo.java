// Stand-in for Unity Ads' banner error (the SDK is not served here).
package com.unity3d.services.banners;

/**
 * Holds no error code or message, unlike Unity's class, which has both.
 */
public class BannerErrorInfo {
}
