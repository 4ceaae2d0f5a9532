/*
 * Loads an adaptive AdMob banner into a placeholder FrameLayout. setupBannerAd builds an AdView
 * sized to the placeholder width and sends a plain or collapsible request based on positionType.
 * The view is inserted into the placeholder only once onAdLoaded fires. A failed load, hideAd, an
 * empty unit id or any exception hides the placeholder instead. The adView field is shared by
 * setup, the inflate step and the pause, resume and destroy calls, which act only after
 * setupBannerAd has created it.
 */
package com.dallavan.musicplayer.ads

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.recorder.music.mp3.musicplayer.pro.R
import java.util.UUID

/**
 * positionType fixes, per instance, which request variant setupBannerAd sends.
 */
class BannerAdManager(private val positionType: CollapsiblePosition = CollapsiblePosition.NONE) {

    private val tag = "AdsInformation"
    private var adView: AdView? = null

    companion object {
        @JvmStatic
        fun loadBanner(
            activity: Activity,
            adsPlaceHolder: FrameLayout,
            useCollapsible: Boolean = true,
            hideAd: Boolean = false,
            collapsiblePositionType: CollapsiblePosition = CollapsiblePosition.NONE
        ) {
            // useCollapsible only selects the unit id resource. Whether the request itself is
            // collapsible depends on collapsiblePositionType.
            val adsUnitId = if (useCollapsible) {
                activity.getString(R.string.admob_collapsible_banner_id)
            } else {
                activity.getString(R.string.smart_banner_ad_id)
            }
            BannerAdManager(collapsiblePositionType).setupBannerAd(
                activity,
                adsPlaceHolder,
                adsUnitId,
                hideAd
            )
        }
    }

    /**
     * Called from onAdLoaded. If adView is still null, it clears and hides the layout instead.
     */
    private fun inflateBannerAd(layout: FrameLayout) {
        try {
            // A View can have only one parent, so the AdView is detached from any earlier parent
            // first; otherwise addView would throw.
            adView?.let {
                (it.parent as ViewGroup?)?.removeView(it)
                layout.removeAllViews()
                layout.addView(it)
            } ?: run {
                layout.removeAllViews()
                layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e(tag, "inflateBannerAd: ${e.message}")
        }
    }

    private fun getAdSize(activity: Activity, layout: FrameLayout): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // An unmeasured placeholder reports width 0, so the full screen width is used instead. For
        // example, 1080 px at density 2.75 gives 392 dp after truncation.
        var adWidthPixels = layout.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            adWidth
        )
    }

    fun destroy() {
        try {
            // The field is nulled after destroy so later pause or resume calls do nothing.
            adView?.destroy()
            adView = null
        } catch (e: Exception) {
            Log.e(tag, "bannerOnPause: ${e.message}")
        }
    }

    fun resume() {
        try {
            adView?.resume()
        } catch (e: Exception) {
            Log.e(tag, "bannerOnPause: ${e.message}")
        }
    }

    fun pause() {
        try {
            adView?.pause()
        } catch (e: Exception) {
            Log.e(tag, "bannerOnPause: ${e.message}")
        }
    }

    fun setupBannerAd(
        activity: Activity?,
        adsPlaceHolder: FrameLayout,
        admobAdaptiveIds: String,
        hideAd: Boolean
    ) {
        activity?.let { mActivity ->
            try {
                // Either hideAd or an empty unit id skips loading and leaves the placeholder empty
                // and GONE.
                if (!hideAd && admobAdaptiveIds.isNotEmpty()) {
                    adsPlaceHolder.visibility = View.VISIBLE
                    adView = AdView(mActivity)
                    adView?.adUnitId = admobAdaptiveIds
                    adView?.setAdSize(getAdSize(mActivity, adsPlaceHolder))
                    val adRequest: AdRequest
                    // The when covers every CollapsiblePosition, so adRequest is assigned on every
                    // path.
                    when (positionType) {
                        CollapsiblePosition.NONE -> {
                            adRequest = AdRequest.Builder().build()
                        }

                        CollapsiblePosition.BOTTOM -> {
                            // AdMob network extras that ask for a collapsible banner anchored at
                            // the bottom, with a fresh random request id for each request.
                            val extras = Bundle()
                            extras.putString("collapsible", "bottom")
                            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                            adRequest = AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                                .build()
                        }
                        CollapsiblePosition.TOP -> {
                            // Same extras as the bottom case, but with the top anchor.
                            val extras = Bundle()
                            extras.putString("collapsible", "top")
                            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                            adRequest = AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                                .build()
                        }
                    }
                    adView?.loadAd(adRequest)
                    adView?.adListener = object : AdListener() {
                        override fun onAdClosed() {
                            Log.d(tag, "admob banner onAdClosed")
                            super.onAdClosed()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e(tag, "admob banner onAdFailedToLoad")
                            // Only the placeholder is hidden. The AdView stays in adView and can
                            // still be destroyed.
                            adsPlaceHolder.visibility = View.GONE
                        }

                        override fun onAdImpression() {
                            Log.d(tag, "admob banner onAdImpression")
                            super.onAdImpression()
                        }

                        override fun onAdLoaded() {
                            Log.d(tag, "admob banner onAdLoaded")
                            // The placeholder receives the AdView only now. Until then it is
                            // visible but keeps whatever children it already had.
                            inflateBannerAd(adsPlaceHolder)
                        }

                        override fun onAdClicked() {
                            Log.d(tag, "admob banner onAdClicked")
                            super.onAdClicked()
                        }
                    }
                } else {
                    adsPlaceHolder.removeAllViews()
                    adsPlaceHolder.visibility = View.GONE
                }

            } catch (e: Exception) {
                // Any failure while building or requesting leaves the placeholder empty and hidden
                // rather than propagating.
                adsPlaceHolder.removeAllViews()
                adsPlaceHolder.visibility = View.GONE
                Log.e(tag, e.message.toString())
            }
        }
    }
}
