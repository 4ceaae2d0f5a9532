package com.dallavan.musicplayer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts the code inflates build under the app theme and hold the views the code looks up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    private static void assertViews(View root, int... ids) {
        for (int id : ids) {
            assertNotNull(root.getResources().getResourceEntryName(id), root.findViewById(id));
        }
    }

    @Test
    public void homeScreenHasToolbarTabsAndPager() {
        View root = inflate(R.layout.fragment_main);
        assertTrue(root.findViewById(R.id.tab_layout) instanceof TabLayout);
        assertTrue(root.findViewById(R.id.view_pager) instanceof ViewPager2);
        assertViews(root, R.id.toolbar, R.id.btn_nav, R.id.btn_search, R.id.animation_view);
    }

    @Test
    public void songListAndSortDialogHoldTheirViews() {
        View list = inflate(R.layout.fragment_list_musics);
        assertTrue(list.findViewById(R.id.rv_list_songs) instanceof RecyclerView);
        assertViews(list, R.id.layout_sort, R.id.iv_shuffle, R.id.tv_shuffle, R.id.btn_sort,
                R.id.loading_layout, R.id.text_no_item);
        assertViews(inflate(R.layout.dialog_sort), R.id.sort_by_title_az, R.id.title_az,
                R.id.check_title_az, R.id.sort_by_smallest_size, R.id.title_smallest_size,
                R.id.check_smallest_size, R.id.btn_cancel);
    }

    @Test
    public void widgetLayoutAppliesAsRemoteViews() {
        View widget = new RemoteViews(context.getPackageName(), R.layout.music_widget_provider_layout_4x2_2)
                .apply(context, new FrameLayout(context));
        assertViews(widget, R.id.song_thumbnail, R.id.song_title, R.id.song_artist, R.id.btn_play,
                R.id.btn_pause, R.id.btn_pre_song, R.id.btn_next_song, R.id.btn_shuffle, R.id.btn_repeat);
    }

    @Test
    public void lockScreenSlideHintIsAnAnimation() {
        assertTrue(context.getDrawable(R.drawable.slide_raw) instanceof AnimationDrawable);
    }
}
