package com.dallavan.musicplayer.ads.unity

import android.app.Activity
import com.dallavan.core.ads.AdManager
import com.dallavan.musicplayer.MyApplication
import com.dallavan.musicplayer.utils.AnalyticsUtils
import com.dallavan.musicplayer.utils.RemoteConfigHelper
import com.dallavan.core.ads.AdListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single shared instance. Readiness and the loaded placement id must both be set before show
 * proceeds.
 */
class UnityInterstitialAd private constructor() : IUnityAdsLoadListener {
    private var lastShownTime: Long = 0
    private var placementId: String? = null
    private val isReady = AtomicBoolean(false)

    // Tải quảng cáo
    private fun loadAd() {
        if (MyApplication.isPremiumUser()) {
            return
        }
        // Cleared before each request so a stale ready flag cannot allow a show while a new load
        // is pending.
        isReady.set(false)
        UnityAds.load(UnityAdsInitializer.interstitialPlacementId, this)
    }

    // Hiển thị quảng cáo
    fun showAd(activity: Activity?, adListener: AdListener? = null): Boolean {
        // Every early exit calls onAdFlowFinished() on the listener, so callers always get control back whether
        // or not an ad shows.
        if (MyApplication.isPremiumUser() || !RemoteConfigHelper.hasUnityFullAd()) {
            adListener?.onAdFlowFinished()
            return false
        }

        val currentTime = System.currentTimeMillis()
        // Enforces at least 10000 ms between shows. Example: last shown at 5000, now 12000, gives
        // 7000 < 10000, so it is skipped.
        if ((currentTime - lastShownTime) < minIntervalMillis) {
            adListener?.onAdFlowFinished()
            return false
        }

        if (activity == null) {
            adListener?.onAdFlowFinished()
            return false
        }

        // No placement has loaded yet; the call starts a load for a later call instead of waiting.
        if (placementId == null) {
            adListener?.onAdFlowFinished()
            loadAd()
            return false
        }

        // Atomically consumes the ready flag so two concurrent calls cannot show the same loaded
        // ad.
        if (!isReady.compareAndSet(true, false)) {
            adListener?.onAdFlowFinished()
            return false
        }

        UnityAds.show(activity, placementId!!, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowComplete(s: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                // The interval is measured from when the ad finishes, not from when it starts.
                lastShownTime = System.currentTimeMillis()
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().setShownTimeOffset(10000)
                }
                adListener?.onAdFlowFinished()
                // Clearing the placement forces the next show to wait for the reload triggered
                // here.
                placementId = null
                loadAd()
            }

            override fun onUnityAdsShowFailure(s: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                AnalyticsUtils.logInterstitialShowFailure()
                adListener?.onAdFlowFinished()
                placementId = null
                loadAd()
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                AnalyticsUtils.logInterstitialShowStart()
            }

            override fun onUnityAdsShowClick(placementId: String?) {
                AnalyticsUtils.logInterstitialClick()
            }
        })

        return true
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        // Set even when placementId is null; showAd still refuses until a non-null id has arrived.
        isReady.set(true)
        if (placementId != null) {
            this.placementId = placementId
            AnalyticsUtils.logInterstitialLoaded(placementId)
        }
    }
    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        isReady.set(false)
        AnalyticsUtils.logInterstitialFailedToLoad()
    }

    fun preloadAd() {
        loadAd()
    }

    /**
     * Lets other ad paths reset the cooldown so a Unity ad does not follow them within 10000 ms.
     */
    fun recordShownTime() {
        lastShownTime = System.currentTimeMillis()
    }

    private object InstanceHolder {
        val instance = UnityInterstitialAd()
    }

    companion object {
        @JvmStatic
        val instance: UnityInterstitialAd
            get() = InstanceHolder.instance
        private const val minIntervalMillis: Long = 10000L
    }
}
