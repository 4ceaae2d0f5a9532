package com.dallavan.musicplayer.ads.unity

import android.content.Context
import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitializer private constructor() : IUnityAdsInitializationListener {
    fun initialize(context: Context?) {
        if (context != null) {
            // A null context is ignored, so the SDK stays uninitialised and no interstitial
            // preload starts.
            UnityAds.initialize(context, Companion.gameId, Companion.testMode, this)
        }
    }

    override fun onInitializationComplete() {
        Log.d("ttttt","Unity onInitializationComplete")
        // Preloading only after init succeeds; a load before initialisation is not attempted here.
        UnityInterstitialAd.instance.preloadAd()
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        // Xử lý lỗi khởi tạo
        Log.d("ttttt","Unity onInitializationFailed $message")

    }

    private object InstanceHolder {
        val instance = UnityAdsInitializer()
    }

    companion object {
        private const val gameId = "YOUR_UNITY_GAME_ID" // Thay bằng GameID của bạn
        private val testMode = false // Đặt true khi test, false khi phát hành
        @JvmStatic
        val instance: UnityAdsInitializer
            get() = InstanceHolder.instance

        /**
         * Kept equal to the literal used in UnityBannerAd.
         */
        const val bannerPlacementId: String = "Banner_Android"
        const val interstitialPlacementId: String = "Interstitial_Android"
    }
}
