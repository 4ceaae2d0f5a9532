/*
 * Covers both ways of adding a home-screen widget. When the shadowed AppWidgetManager reports pin
 * support, tapping the 4x4 preview must leave one widget id for MusicWidgetProvider4x4. When it
 * does not, tapping the 4x1 preview must replace the content with WidgetGuideFragment. The guide's
 * button then reads "next" on three pages and "got it" on the fourth, which returns to
 * WidgetFragment.
 */
package com.dallavan.musicplayer.screens;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.WidgetFragment;
import com.dallavan.musicplayer.fragment.WidgetGuideFragment;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetScreenTest {

    @Test
    public void pinRequestReachesTheLauncherOrTheGuideShows() {
        MainActivity activity = Phone.launch();
        activity.findViewById(R.id.nav_widget).performClick();
        Phone.settle();
        View widgets = Phone.screenIn(activity, R.id.content_layout);
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);

        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        widgets.findViewById(R.id.widget_4x4).performClick();
        Phone.settle();
        // The test relies on the shadow binding exactly one id to the provider once the pin
        // request goes through.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(activity, MusicWidgetProvider4x4.class)).length);

        shadowOf(manager).setRequestPinAppWidgetSupported(false);
        widgets.findViewById(R.id.widget_4x1).performClick();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof WidgetGuideFragment);
        TextView next = Phone.screenIn(activity, R.id.content_layout).findViewById(R.id.btn_next);
        // The loop runs for steps 1 to 3, so "next" is checked on three pages before the fourth
        // page shows "got it".
        for (int step = 1; step < 4; step++) {
            assertEquals(activity.getString(R.string.next), next.getText().toString());
            next.performClick();
            Phone.settle();
        }
        assertEquals(activity.getString(R.string.got_it), next.getText().toString());
        next.performClick();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof WidgetFragment);
    }
}
