package com.dallavan.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.PremiumActivity;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void premiumScreenListsPlansAndAPurchaseLeavesTheUserUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecyclerView plans = activity.findViewById(R.id.rv_vip_plan);
        assertEquals(3, plans.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_free_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No store here: the billing client has no product to sell, so nothing is bought.
        assertEquals(activity.getString(R.string.product_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isPremiumUser());
    }

    @Test
    public void thePremiumFlagHidesTheBannerAndThePromotions() {
        MyApplication.setPremium(true);
        MainActivity activity = Phone.launch();

        FrameLayout banner = activity.findViewById(R.id.layout_ads_banner);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_our_apps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_video_player).getVisibility());
    }
}
