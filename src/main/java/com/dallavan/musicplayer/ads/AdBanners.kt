package com.dallavan.musicplayer.ads

import android.app.Activity
import android.widget.FrameLayout
import com.dallavan.musicplayer.MyApplication
import com.dallavan.musicplayer.ads.unity.UnityBannerAd
import com.dallavan.musicplayer.utils.RemoteConfigHelper
import com.dallavan.core.ads.AdListener
import com.google.android.gms.ads.LoadAdError

object AdBanners {
    fun showBanner(activity: Activity?, adContainer: FrameLayout?) {
        val isPremium = MyApplication.isPremiumUser()
        // Premium users never reach the banner manager, so BannerAdManager is always called with
        // isPremium false here.
        if (isPremium) return
        if (activity != null && adContainer != null) {
            BannerAdManager
                .loadBanner(activity, adContainer, false, isPremium)
        }
    }

    /**
     * Callable from Java as a static method; the position defaults to NONE.
     */
    @JvmStatic
    fun showCollapsibleBanner(
        activity: Activity?,
        adContainer: FrameLayout?,
        collapsiblePositionType: CollapsiblePosition=CollapsiblePosition.NONE
    ) {
        val isPremium = MyApplication.isPremiumUser()
        if (isPremium) return
        // Remote config decides whether the banner is collapsible; the caller only chooses the
        // position.
        val isCollapsibleAd = RemoteConfigHelper.isUseCollapsibleBanner()
        if (activity != null && adContainer != null) {
            BannerAdManager
                .loadBanner(activity, adContainer, isCollapsibleAd, isPremium,collapsiblePositionType)
        }
    }

    // Falls back to a Unity banner when the inline banner fails to load
    @JvmStatic
    fun showAdWithFallback(activity: Activity?, adContainer: FrameLayout?, hasAdRemoved: Boolean = false) {
        // A true hasAdRemoved skips both the inline banner and the Unity fallback.
        if (hasAdRemoved) return
        if (activity != null) {
            InlineBannerAd(activity,adContainer, false).loadAd(
                listener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // The Unity fallback needs a container; with a null container a failed
                        // inline load shows nothing.
                        if (adContainer != null) {
                            UnityBannerAd(adContainer).loadBanner(activity)
                        }                    }
                }
            )
        }
    }


}
