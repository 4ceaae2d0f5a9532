// Stand-in for Unity Ads' BannerView (the SDK is not served here): a plain box with the word "Ad"; load reports loaded on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (size.getHeight() * activity.getResources().getDisplayMetrics().density));
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always reports loaded without any request, unlike Unity, whose load can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerLoaded(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
