package com.dallavan.musicplayer.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.dallavan.musicplayer.activity.SplashActivity;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

/**
 * Home-screen widget in the first 4x2 layout; built like the 4x2 and 4x4 providers.
 */
public class MusicWidgetProvider4x21 extends AppWidgetProvider {
    /** Request-code counter, kept under "pref_req_code" like the other providers. */
    static int requestCode;

    public static PendingIntent createActionPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= 26) {
            return PendingIntent.getForegroundService(context, requestCode++, intent, MusicUtils.getPendingIntentFlags());
        }
        return PendingIntent.getService(context, requestCode++, intent, MusicUtils.getPendingIntentFlags());
    }

    public static RemoteViews buildWidgetViews(Context context) {
        SharedPreferences defaultPreferences = MusicUtils.getDefaultPreferences(context);
        requestCode = defaultPreferences.getInt("pref_req_code", 10);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("action_expanded_panel");
        PendingIntent activity = PendingIntent.getActivity(context, requestCode + 18, intent, MusicUtils.getPendingIntentFlags());
        requestCode++;
        PendingIntent playIntent = createActionPendingIntent(context, "action_play");
        PendingIntent pauseIntent = createActionPendingIntent(context, "action_pause");
        PendingIntent previousIntent = createActionPendingIntent(context, "action_previous");
        PendingIntent nextIntent = createActionPendingIntent(context, "action_next");
        PendingIntent shuffleIntent = createActionPendingIntent(context, "action_play_shuffle_widget");
        PendingIntent repeatIntent = createActionPendingIntent(context, "action_play_repeat_widget");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_provider_layout_4x2_1);
        remoteViews.setOnClickPendingIntent(R.id.song_thumbnail, activity);
        remoteViews.setOnClickPendingIntent(R.id.btn_pre_song, previousIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_next_song, nextIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_pause, pauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_play, playIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_shuffle, shuffleIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_repeat, repeatIntent);
        int i = PlayerState.queuePosition;
        if (i < 0 || i >= PlayerState.queue.size()) {
            Song savedSong = MediaQueries.getSongById(context, defaultPreferences.getLong("song_id", 0L));
            if (savedSong != null) {
                remoteViews.setTextViewText(R.id.song_title, savedSong.getTitle());
                remoteViews.setTextViewText(R.id.song_artist, savedSong.getArtist());
                Bitmap savedArt = MediaQueries.getAlbumArtBitmap(context, savedSong.getAlbumId());
                if (savedArt != null) {
                    remoteViews.setImageViewBitmap(R.id.song_thumbnail, savedArt);
                } else {
                    remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.default_art);
                }
            } else {
                remoteViews.setTextViewText(R.id.song_title, context.getString(R.string.no_song_selected));
                remoteViews.setTextViewText(R.id.song_artist, context.getString(R.string.no_artist));
                remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.default_art);
            }
            remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
        } else {

            if (PlayerState.isPaused) {
                remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.btn_play, View.GONE);
            }
            Song song = PlayerState.queue.get(PlayerState.queuePosition);
            String title = song.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = "Song Unknown";
            }
            String artist = song.getArtist();
            if (TextUtils.isEmpty(artist)) {
                artist = "Unknown";
            }
            remoteViews.setTextViewText(R.id.song_title, title);
            remoteViews.setTextViewText(R.id.song_artist, artist);
            Bitmap art = MediaQueries.getAlbumArtBitmap(context, song.getAlbumId());
            if (art != null) {
                remoteViews.setImageViewBitmap(R.id.song_thumbnail, art);
            } else {
                remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.default_art);
            }

        }
        if (defaultPreferences.getBoolean("pref_shuffle", false)) {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_shuffle);
        } else {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_non_shuffle_black);
        }
        boolean repeatOne = defaultPreferences.getBoolean("pref_repeat_one", false);
        boolean repeatAll = defaultPreferences.getBoolean("pref_repeat_all", false);
        if (repeatOne && repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_one);
        } else if (repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_all);
        } else {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_non_repeat_black);
        }
        Handler handler = PlaybackService.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(10, Boolean.valueOf(repeatOne)));
        }
        defaultPreferences.edit().putInt("pref_req_code", requestCode).apply();
        return remoteViews;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            RemoteViews remoteViews = buildWidgetViews(context);
            try {
                appWidgetManager.updateAppWidget(i, remoteViews);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);

    }
}
