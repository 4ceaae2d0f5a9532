/*
 * Robolectric tests of the app's ads: when interstitials show, which listener and callback events
 * each ad step reports, and when banners appear. After each action a test drains the main looper,
 * so posted ad callbacks have run before it asserts. Here a shown interstitial reports itself
 * closed once the looper idles, so the tests count closes as shows.
 */
package com.dallavan.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dallavan.core.ads.AdManager;
import com.dallavan.core.ads.BaseAdAdapter;
import com.dallavan.core.ads.InterstitialAd;
import com.dallavan.core.ads.InterstitialAdLoader;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.ads.InlineBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Uses the shared AdManager and the premium flag in MyApplication, both static, so their state
     * carries between calls within the test.
     */
    @Test
    public void interstitialsRespectTheIntervalAndSkipPremiumUsers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the work the activity's setup posted, so it cannot run in the middle of the ad
        // steps below.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> closedAds = new ArrayList<>();
        // Only closes are recorded; the other events are ignored.
        AdManager.getInstance().setListener(new BaseAdAdapter.AdListener() {
            public void onAdShown(Object source) { }
            public void onAdClosed(Object source) { closedAds.add(source); }
            public void onAdClicked(Object source) { }
            public void onAdFailedToLoad(Object source, int errorCode) { }
            public void onAdFailedToShow(String message) { }
            public void onUserEarnedReward() { }
        });

        // A premium user gets no interstitial at all, so nothing is closed.
        MyApplication.setPremium(true);
        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closedAds.size());

        // A free user gets one, and the recorded source is the InterstitialAd itself.
        MyApplication.setPremium(false);
        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closedAds.size());
        assertTrue(closedAds.get(0) instanceof InterstitialAd);

        // Asked again at once with the same interval, no second ad shows and the count stays at
        // one.
        MyApplication.showInterstitialAd(activity, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closedAds.size());
    }

    /**
     * Launches the full app through its splash screen on the prepared phone, as a free user.
     */
    @Test
    public void theMainScreenRequestsConsentAndShowsTheBannerToAFreeUser() {
        MainActivity activity = Phone.launch();

        // The app asked for consent on start, so the platform has an answer, whatever it is.
        assertNotEquals(ConsentInformation.ConsentStatus.UNKNOWN,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        FrameLayout banner = activity.findViewById(R.id.layout_ads_banner);
        // The banner container gets an AdView as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /**
     * A dismissed interstitial must fire only onDismissed, not onFailedToShow as well.
     */
    @Test
    public void aClosedInterstitialIsNotReportedAsFailedToShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        // showInterstitial answers true when it shows an ad.
        assertTrue(AdManager.getInstance().showInterstitial(activity, new InterstitialAdLoader.FullScreenCallback() {
            public void onDismissed() { events.add("dismissed"); }
            public void onFailedToShow() { events.add("failed"); }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("dismissed"), events);
    }

    @Test
    public void aRewardedAdIsReportedShownWhenShownNotWhenLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> shownAds = new ArrayList<>();
        BaseAdAdapter.AdListener listener = new BaseAdAdapter.AdListener() {
            public void onAdShown(Object source) { shownAds.add(source); }
            public void onAdClosed(Object source) { }
            public void onAdClicked(Object source) { }
            public void onAdFailedToLoad(Object source, int errorCode) { }
            public void onAdFailedToShow(String message) { }
            public void onUserEarnedReward() { }
        };
        // A separate AdManager with only a rewarded unit, so the shared instance is not touched.
        AdManager manager = new AdManager.Builder(RuntimeEnvironment.getApplication())
                .setRewardedUnitId("rewarded").build();
        manager.setListener(listener);
        // Loading alone must report nothing as shown.
        manager.loadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownAds.size());

        // Showing reports exactly one onAdShown to the listener.
        assertTrue(manager.showRewarded(activity, listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownAds.size());
    }

    /**
     * The banner needs a laid-out container, so it is attached as the activity's content before
     * loading.
     */
    @Test
    public void anInlineBannerLoadsOnTheFirstLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new InlineBannerAd(activity, container, true).loadAd(InlineBannerAd.AdType.Inline, null);
        // Draining the looper lets the first layout happen, which starts the load; after it the
        // container holds the AdView and is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
