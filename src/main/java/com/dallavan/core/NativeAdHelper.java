package com.dallavan.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dallavan.core.ads.AdManager;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.recorder.music.mp3.musicplayer.pro.R;

/** Fills native ad views from AdManager's cache, and opens Play Store pages. */
public final class NativeAdHelper {
    private NativeAdHelper() {
    }

    /**
     * Shows a cached native ad in {@code adView} (its ad_headline, ad_call_to_action and ad_media
     * children); the media view only when {@code showMedia}. With no ad loaded the view is hidden.
     */
    public static void showNativeAd(Context context, NativeAdView adView, boolean showMedia) {
        if (adView == null) return;
        AdManager manager = AdManager.getInstance();
        // No manager, ads switched off and an empty cache all end the same way, with the view
        // hidden.
        NativeAd ad = manager == null || AdManager.isAdDisabled(context) ? null : manager.getNativeAd();
        if (ad == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
        }
        View callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction instanceof TextView) {
            ((TextView) callToAction).setText(ad.getCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            callToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            adView.setCallToActionView(callToAction);
        }
        MediaView media = adView.findViewById(R.id.ad_media);
        if (media != null) {
            media.setVisibility(showMedia ? View.VISIBLE : View.GONE);
            // The media view is registered only when it is shown.
            if (showMedia) adView.setMediaView(media);
        }
        // Called after the asset views are registered, so the SDK binds the ad to them.
        adView.setNativeAd(ad);
        adView.setVisibility(View.VISIBLE);
    }

    /** Opens this app's Play Store page so the user can rate it. */
    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /** Opens the Play Store page of {@code packageName}: the store app, or the web page without it. */
    public static void openStorePage(Context context, String packageName) {
        if (context == null) return;
        try {
            // The market scheme needs a store app. Without one, the web page opens instead; if
            // nothing handles that either, the second call throws.
            context.startActivity(storeIntent(context, "market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(storeIntent(context, "https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent storeIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A context that is not an Activity has no task of its own, and starting an activity from
        // it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
