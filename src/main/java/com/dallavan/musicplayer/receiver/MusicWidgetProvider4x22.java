/*
 * Builds the RemoteViews for the 4x2 player widget and pushes them to each widget instance on
 * update. buildWidgetViews points the thumbnail at SplashActivity and six buttons at
 * PendingIntents that start PlaybackService with an action string. It then fills title, artist and
 * art from the live PlayerState queue, or from the song id saved in default preferences when the
 * queue position is out of range. Request codes come from a static counter that buildWidgetViews
 * loads from "pref_req_code" and writes back, so createActionPendingIntent depends on that load
 * having happened first.
 */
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

public class MusicWidgetProvider4x22 extends AppWidgetProvider {
    /**
     * Request-code counter for this class only; it is 0 until buildWidgetViews loads the saved
     * value.
     */
    static int requestCode;

    /**
     * Each call uses the current counter and then advances it by one. From Android O on the
     * service is started through getForegroundService, which obliges the service to call
     * startForeground soon after starting; older versions use getService.
     */
    public static PendingIntent createActionPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, requestCode++, intent, MusicUtils.getPendingIntentFlags());
        }
        return PendingIntent.getService(context, requestCode++, intent, MusicUtils.getPendingIntentFlags());
    }

    public static RemoteViews buildWidgetViews(Context context) {
        return buildWidgetViews(context, R.layout.music_widget_provider_layout_4x2_2);
    }

    static RemoteViews buildWidgetViews(Context context, int layoutId) {
        SharedPreferences defaultPreferences = MusicUtils.getDefaultPreferences(context);
        // Trace with the default of 10: the activity intent gets 28, the counter moves to 11, the
        // six action intents take 11 to 16, and 17 is saved at the end, so the next build starts
        // from 17.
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
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setOnClickPendingIntent(R.id.song_thumbnail, activity);
        remoteViews.setOnClickPendingIntent(R.id.btn_pre_song, previousIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_next_song, nextIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_pause, pauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_play, playIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_shuffle, shuffleIntent);
        remoteViews.setOnClickPendingIntent(R.id.btn_repeat, repeatIntent);
        // Any position outside [0, size) is treated as having no current song, which also keeps
        // the get call below from throwing IndexOutOfBoundsException; the fallback looks up the id
        // saved under "song_id", or 0 when unset.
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
            // With no live song the widget offers play and hides pause.
            remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
        } else {

            // Only one of play and pause is visible, chosen by PlayerState.isPaused.
            if (PlayerState.isPaused) {
                remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.btn_play, View.GONE);
            }
            Song song = PlayerState.queue.get(PlayerState.queuePosition);
            String title = song.getTitle();
            // TextUtils.isEmpty covers both null and "", so a song missing either tag still shows
            // placeholder text.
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
        // Shuffle and repeat icons follow the stored preferences, not the service's live state.
        if (defaultPreferences.getBoolean("pref_shuffle", false)) {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_shuffle);
        } else {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_non_shuffle_black);
        }
        boolean repeatOne = defaultPreferences.getBoolean("pref_repeat_one", false);
        boolean repeatAll = defaultPreferences.getBoolean("pref_repeat_all", false);
        // Both flags set shows the repeat-one icon, repeatAll alone shows repeat-all, and every
        // other combination shows the black non-repeat icon.
        if (repeatOne && repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_one);
        } else if (repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_all);
        } else {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_non_repeat_black);
        }
        // PlaybackService.handler is a static field; when it is null the message is skipped.
        // Message code 10 carries repeatOne as a Boolean.
        Handler handler = PlaybackService.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(10, Boolean.valueOf(repeatOne)));
        }
        // Saving the advanced counter lets the next build number its intents past the codes used
        // here; apply writes asynchronously.
        defaultPreferences.edit().putInt("pref_req_code", requestCode).apply();
        return remoteViews;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget id gets a fresh build, so updating three widgets advances the stored counter
        // by 21. Catching per id keeps one failing updateAppWidget call from skipping the rest.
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
        // Only delegates, so AppWidgetProvider dispatches update broadcasts to onUpdate.
        super.onReceive(context, intent);

    }
}
