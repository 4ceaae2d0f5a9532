/*
 * Places a single AdView into an optional container at construction, keeping the container hidden;
 * loadAd later requests a banner once the container has been laid out. Anchored loads size the ad
 * to the container or window width, and inline loads use a fixed 320 dp width. InlineAdListener
 * reveals the container on success and hides it on failure. Premium users get no request, so their
 * container stays hidden.
 */
package com.dallavan.musicplayer.ads

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dallavan.musicplayer.MyApplication
import com.dallavan.musicplayer.utils.AnalyticsUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.recorder.music.mp3.musicplayer.pro.R

class InlineBannerAd(
    private val activity: Activity,
    private val container: FrameLayout?,
    private val inline: Boolean = false
) {
    /** Centered and full width when inline is false; inline, it keeps the default layout. */
    private lateinit var adView: AdView
    /**
     * Set on the first layout pass after loadAd, so later layout passes never send another
     * request.
     */
    private var adRequested = false

    /**
     * The AdView is added right away, so the container already holds it, still GONE, before any
     * load.
     */
    init {
        if (!inline) {
            adView = AdView(activity.applicationContext).also {
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                it.layoutParams = layoutParams
            }
            container?.addView(adView)
        } else {
            adView = AdView(activity.applicationContext)
            container?.addView(adView)
        }
        container?.visibility = View.GONE
    }

    private fun calculateAdWidth(): AdSize {
        val adWidth: Int
        val width: Int
        // API 30 and up read the window bounds. Older versions use the display metrics, where the
        // Rect width equals widthPixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            width = bounds.width()
        } else {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val heightPixels = outMetrics.heightPixels
            val widthPixels = outMetrics.widthPixels
            width = Rect(0, 0, widthPixels, heightPixels).width()
        }
        val density = activity.applicationContext.resources.displayMetrics.density
        // A measured container width takes priority. A null or unmeasured container falls back to
        // the window width; for example, 1440 px at density 3.5 gives 411 dp.
        var adWidthPixels = container?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = width.toFloat()
        }
        adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity.applicationContext,
            adWidth
        )
    }

    enum class AdType {
        Anchored,
        Inline,
    }

    /**
     * Only onAdFailedToLoad is forwarded to the caller's listener. The other callbacks log
     * analytics or toggle the container.
     */
    class InlineAdListener(
        private val inlineBannerAd: InlineBannerAd,
        private val listener: AdListener?
    ): AdListener() {
        override fun onAdImpression() {
            AnalyticsUtils.logAdImpression()
        }

        override fun onAdClicked() {
            AnalyticsUtils.logAdClicked()
        }

        override fun onAdLoaded() {
            inlineBannerAd.container?.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            inlineBannerAd.container?.visibility = View.GONE
            listener?.onAdFailedToLoad(adError)
            AnalyticsUtils.logAdFailedToLoad()
        }

        override fun onAdClosed() {
        }
    }

    fun loadAd(type: AdType = AdType.Anchored, listener: AdListener? = null) {
        if (MyApplication.isPremiumUser()) return

        val adUnitId = activity.getString(R.string.smart_banner_ad_id)
        // Waiting for a layout pass lets calculateAdWidth see the measured container width. With a
        // null container no listener is registered and nothing loads.
        container?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (!adRequested) {
                adRequested = true

                adView.adUnitId = adUnitId
                when (type) {
                    AdType.Anchored -> adView.setAdSize(calculateAdWidth())
                    else -> adView.setAdSize(
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity.applicationContext, 320
                        )
                    )
                }

                val adRequest = AdRequest.Builder().build()
                // The listener is set before loadAd, so no callback of this request is missed.
                adView.adListener = InlineAdListener(this@InlineBannerAd, listener)
                adView.loadAd(adRequest)
            }
        }
    }
}
