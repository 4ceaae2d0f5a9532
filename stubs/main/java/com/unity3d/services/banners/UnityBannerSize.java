// Stand-in for Unity Ads' banner size (the SDK is not served here).
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int height;

    public UnityBannerSize(int width, int height) {
        // The width is dropped and nothing returns it, unlike Unity's class.
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
