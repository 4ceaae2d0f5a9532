package com.dallavan.musicplayer.receiver;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Home-screen widget in the first 4x2 layout; drawn like the 4x4 one, in its own layout.
 */
public class MusicWidgetProvider4x21 extends MusicWidgetProvider4x4 {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget is updated on its own, so one that throws does not stop the rest. The 4x4
        // drawing is reused with this layout.
        for (int i : appWidgetIds) {
            try {
                appWidgetManager.updateAppWidget(i, buildWidgetViews(context, R.layout.music_widget_provider_layout_4x2_1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
