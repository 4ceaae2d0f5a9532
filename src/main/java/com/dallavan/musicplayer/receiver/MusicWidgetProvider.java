package com.dallavan.musicplayer.receiver;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Home-screen widget in the 4x1 layout; drawn like the 4x2 one, in its own layout.
 */
public class MusicWidgetProvider extends MusicWidgetProvider4x22 {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget is updated on its own, so one that throws does not stop the rest. The 4x2
        // drawing is reused with this layout.
        for (int i : appWidgetIds) {
            try {
                appWidgetManager.updateAppWidget(i, buildWidgetViews(context, R.layout.music_widget_provider_layout));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
