/*
 * Builds the RemoteViews for the 4x4 player widget and applies them to each instance on update.
 * The thumbnail opens SplashActivity and six buttons start PlaybackService with action strings
 * through PendingIntents whose request codes come from a static counter. The counter is read from
 * and written back to the "pref_req_code" preference around every build. Song text and art come
 * from PlayerState when its queue position is valid, otherwise from the saved "song_id" song. The
 * fallback art is ic_splash, and the white variants are used for inactive shuffle and repeat
 * icons.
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

public class MusicWidgetProvider4x4 extends AppWidgetProvider {
    /**
     * Static counter for request codes, separate from the 4x22 provider's counter; it holds 0
     * until buildWidgetViews reads the stored value.
     */
    static int requestCode;

    /**
     * Returns a PendingIntent for the given action and advances the counter, so consecutive calls
     * get consecutive codes. On Android O and later the intent starts a foreground service, which
     * must call startForeground shortly after starting.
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
        return buildWidgetViews(context, R.layout.music_widget_provider_layout_4x4);
    }

    static RemoteViews buildWidgetViews(Context context, int layoutId) {
        SharedPreferences defaultPreferences = MusicUtils.getDefaultPreferences(context);
        // With nothing stored yet the counter starts at 10: the activity gets 10 + 18 = 28, the
        // counter becomes 11, the action intents use 11 through 16, and 17 is stored for the next
        // build.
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
        // Out-of-range positions and an empty queue fall back to the song saved under "song_id",
        // whose default is 0; the guard also protects the get call in the else branch.
        int i = PlayerState.queuePosition;
        if (i < 0 || i >= PlayerState.queue.size() || PlayerState.queue.isEmpty()) {
            Song savedSong = MediaQueries.getSongById(context, defaultPreferences.getLong("song_id", 0L));
            if (savedSong != null) {
                remoteViews.setTextViewText(R.id.song_title, savedSong.getTitle());
                remoteViews.setTextViewText(R.id.song_artist, savedSong.getArtist());
                Bitmap savedArt = MediaQueries.getAlbumArtBitmap(context, savedSong.getAlbumId());
                if (savedArt != null) {
                    remoteViews.setImageViewBitmap(R.id.song_thumbnail, savedArt);
                } else {
                    remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.ic_splash);
                }
            } else {
                remoteViews.setTextViewText(R.id.song_title, context.getString(R.string.no_song_selected));
                remoteViews.setTextViewText(R.id.song_artist, context.getString(R.string.no_artist));
                remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.ic_splash);
            }
            // Without a live song only the play button is shown.
            remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
        } else {

            // PlayerState.isPaused decides whether play or pause is visible; the other is set to
            // GONE.
            if (PlayerState.isPaused) {
                remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.btn_play, View.GONE);
            }
            Song song = PlayerState.queue.get(PlayerState.queuePosition);
            String title = song.getTitle();
            // Null or empty tags are replaced with fixed placeholder strings before display.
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
                remoteViews.setImageViewResource(R.id.song_thumbnail, R.drawable.ic_splash);
            }
        }
        // The white non-shuffle icon is shown when "pref_shuffle" is false or missing.
        if (defaultPreferences.getBoolean("pref_shuffle", false)) {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_shuffle);
        } else {
            remoteViews.setImageViewResource(R.id.btn_shuffle, R.drawable.ic_non_shuffle_white);
        }
        boolean repeatOne = defaultPreferences.getBoolean("pref_repeat_one", false);
        boolean repeatAll = defaultPreferences.getBoolean("pref_repeat_all", false);
        // Repeat-one is shown only when both flags are true, and repeat-all when only repeatAll is
        // set; anything else gets the white non-repeat icon.
        if (repeatOne && repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_one);
        } else if (repeatAll) {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_repeat_all);
        } else {
            remoteViews.setImageViewResource(R.id.btn_repeat, R.drawable.ic_non_repeat_white);
        }
        // The message goes to PlaybackService's static handler only when it is non-null. It uses
        // code 10 and passes repeatOne as a Boolean object.
        Handler handler = PlaybackService.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(10, Boolean.valueOf(repeatOne)));
        }
        // The counter written here is the value left after the seven codes used in this build.
        defaultPreferences.edit().putInt("pref_req_code", requestCode).apply();
        return remoteViews;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every id triggers its own build, each consuming seven request codes. An exception from
        // one updateAppWidget call is printed, and the loop moves on to the next id.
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
        // No custom handling; the base class routes widget broadcasts such as updates to onUpdate.
        super.onReceive(context, intent);

    }
}
