package com.dallavan.musicplayer.ads.unity

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dallavan.musicplayer.utils.AnalyticsUtils
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBannerAd(private val adContainer: FrameLayout) : BannerView.IListener {
    private var banner: BannerView? = null

    fun loadBanner(activity: Activity?) {
        if (activity != null) {
            // The placement string matches UnityAdsInitializer.bannerPlacementId; 320x50 is the
            // standard banner size.
            banner = BannerView(activity, "Banner_Android", UnityBannerSize(320, 50))
            banner!!.listener = this
            // The view is attached right after load is called, before the result arrives; the
            // listener callbacks decide visibility.
            banner?.load()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_HORIZONTAL
            banner?.layoutParams = params
            // Clearing first leaves the Unity banner as the only child, replacing any failed
            // inline ad.
            adContainer.removeAllViews()
            adContainer.addView(banner)
        }
    }

    override fun onBannerLoaded(bannerView: BannerView?) {
        // Khi banner tải thành công
        Log.d("tttt", "Unity onBannerLoaded");
        // Keeps whichever view the SDK reports as loaded.
        banner = bannerView
        if (bannerView != null) {
            bannerView.isEnabled = true
            adContainer.visibility = View.VISIBLE
            AnalyticsUtils.logBannerLoaded()
        }
    }

    override fun onBannerClick(bannerView: BannerView?) {
        // Khi người dùng nhấn vào banner
        AnalyticsUtils.logBannerClick()
    }

    override fun onBannerFailedToLoad(bannerView: BannerView?, bannerErrorInfo: BannerErrorInfo?) {
        // Khi banner không tải được
        Log.d("tttt", "Unity onBannerFailedToLoad");
        // Hides the container on failure so an empty slot does not take up layout space.
        adContainer.visibility = View.GONE
        AnalyticsUtils.logBannerFailedToLoad()
    }

    override fun onBannerLeftApplication(bannerView: BannerView?) {
        // Khi người dùng rời khỏi ứng dụng
    }

    override fun onBannerShown(bannerView: BannerView?) {
        // Khi banner hiển thị
    }
}
