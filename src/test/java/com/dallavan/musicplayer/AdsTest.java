package com.dallavan.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dallavan.core.ads.AdManager;
import com.dallavan.core.ads.BaseAdAdapter;
import com.dallavan.core.ads.InterstitialAd;
import com.dallavan.musicplayer.activity.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void interstitialsRespectTheIntervalAndSkipPremiumUsers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> closedAds = new ArrayList<>();
        AdManager.getInstance().setListener(new BaseAdAdapter.AdListener() {
            public void onAdShown(Object source) { }
            public void onAdClosed(Object source) { closedAds.add(source); }
            public void onAdClicked(Object source) { }
            public void onAdFailedToLoad(Object source, int errorCode) { }
            public void onAdFailedToShow(String message) { }
            public void onUserEarnedReward() { }
        });

        MyApplication.setPremium(true);
        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closedAds.size());

        MyApplication.setPremium(false);
        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closedAds.size());
        assertTrue(closedAds.get(0) instanceof InterstitialAd);

        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closedAds.size());
    }

    @Test
    public void theMainScreenRequestsConsentAndShowsTheBannerToAFreeUser() {
        MainActivity activity = Phone.launch();

        // The app asked for consent on start, so the platform has an answer, whatever it is.
        assertNotEquals(ConsentInformation.ConsentStatus.UNKNOWN,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        FrameLayout banner = activity.findViewById(R.id.layout_ads_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
