/*
 * Robolectric tests of premium: the premium screen lists its plans from billing and a purchase
 * buys nothing without a store, and a premium user's main screen has no banner and no promotion
 * items in the drawer.
 */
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
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void premiumScreenListsPlansAndAPurchaseLeavesTheUserUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Two seconds of looper time let the billing answers reach the plan list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // No store here: billing gives its listed prices, and the yearly plan shows what it saves on twelve months.
        RecyclerView plans = activity.findViewById(R.id.rv_vip_plan);
        assertEquals(Arrays.asList("Yearly", "Monthly", "Lifetime"), Phone.texts(plans, R.id.tv_plan_name));
        // Only the first two rows are compared; the lifetime row is checked through its discount
        // field below.
        assertEquals(Arrays.asList("then $5.99/year", "then $0.99/month"), Phone.texts(plans, R.id.tv_plan_price).subList(0, 2));
        // The yearly $5.99 against twelve months at $0.99, that is $11.88, saves about 49.6%,
        // shown as -50%.
        assertEquals("-50%", Phone.texts(plans, R.id.tv_plan_discount).get(0));
        // On the lifetime row the discount field holds a price instead of a percent.
        assertEquals("$7.99", Phone.texts(plans, R.id.tv_plan_discount).get(2));

        activity.findViewById(R.id.btn_free_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No store here: the billing client has no product to sell, so nothing is bought.
        assertEquals(activity.getString(R.string.product_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isPremiumUser());
    }

    @Test
    public void thePremiumFlagHidesTheBannerAndThePromotions() {
        // The flag is set before launching, so the main screen is built for a premium user.
        MyApplication.setPremium(true);
        MainActivity activity = Phone.launch();

        FrameLayout banner = activity.findViewById(R.id.layout_ads_banner);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_our_apps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_video_player).getVisibility());
    }
}
