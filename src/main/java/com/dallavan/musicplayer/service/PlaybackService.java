package com.dallavan.musicplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.SplashActivity;
import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x21;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x22;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.dallavan.musicplayer.utils.DebugLog;
import com.dallavan.musicplayer.utils.EqualizerPrefs;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.visualizer.VisualizerManager;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.List;

import model.Song;

/**
 * Plays PlayerState's queue with one MediaPlayer. Started by the intent actions of
 * PlaybackCommands, the widgets and the notification; bound by MainActivity; driven by the
 * static handler (7 seek, 8 drag started, 9 re-send state, 10 repeat-one).
 */
public class PlaybackService extends Service implements MediaPlayer.OnCompletionListener {
    private static final String TAG = "PlaybackService";
    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 1;

    public static boolean isRunning = false;
    /**
     * Set when a song fails to prepare, and cleared by the next successful prepare.
     */
    public static boolean hasPlayError = false;
    /**
     * Set in onCreate and nulled in onDestroy. Other classes send the numbered messages through it
     * while the service lives.
     */
    public static Handler handler;
    /**
     * The three effects are shared statically. All are null when they could not be created or
     * after release.
     */
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;

    private final IBinder binder = new LocalBinder();
    private MediaPlayer player;
    private SharedPreferences prefs;
    private BroadcastReceiver screenOffReceiver;
    /** Id of the song prepared in the player, -1 when none. */
    private long loadedSongId = -1;
    /** Id of the loaded song when it was loaded as an audiobook (PlayerState.songType 9), else -1. */
    private long loadedAudiobookId = -1;
    /**
     * Set between messages 8 and 7 while the seek bar is dragged; progress ticks are held back
     * meanwhile.
     */
    private boolean dragging = false;
    /**
     * Notification updates are posted only while this is set, so none reappears after stop()
     * removed it.
     */
    private boolean foreground = false;

    /**
     * Re-posts itself each second only while playing, so a pause ends the loop after one last
     * update.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            sendProgress();
            if (isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable timerTask = this::onTimerFinished;

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        prefs = MusicUtils.getDefaultPreferences(this);
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        // Created before scheduleTimer below, which posts to it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                handleServiceMessage(msg);
            }
        };
        createEffects();
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                openLockScreen();
            }
        };
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        scheduleTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Done on every start, before the action is read, including a start with a null intent.
        startForeground(NOTIFICATION_ID, buildNotification());
        foreground = true;
        String action = intent != null ? intent.getAction() : null;
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case "action_play":
                play();
                break;
            case "action_pause":
                pause();
                break;
            case "action_stop":
                stop();
                break;
            case "action_next":
                moveTo(nextPosition(true));
                break;
            case "action_previous":
                moveTo(previousPosition());
                break;
            case "action_play_shuffle":
                // path_folder can be null; the current queue is then shuffled instead of a
                // folder's songs.
                playShuffle(intent.getLongExtra("song_list_id", 0), intent.getStringExtra("path_folder"));
                break;
            case "action_time_countdown":
                scheduleTimer();
                break;
            case "action_init_player":
                // Prepares without starting, and only when the current song is not already loaded,
                // so a playing song is not interrupted.
                if (loadedSongId != currentSongId()) {
                    load(false);
                }
                break;
            case "action_play_shuffle_widget":
                PlayerState.shuffle = !PlayerState.shuffle;
                prefs.edit().putBoolean("pref_shuffle", PlayerState.shuffle).apply();
                // A fresh shuffle order for the new mode.
                PlayerState.rebuildQueuePositions();
                onModesChanged();
                break;
            case "action_play_repeat_widget":
                // off -> repeat all -> repeat one (both flags) -> off, as on the lock screen
                if (PlayerState.repeatAll) {
                    PlayerState.repeatOne = !PlayerState.repeatOne;
                    PlayerState.repeatAll = PlayerState.repeatOne;
                } else {
                    PlayerState.repeatAll = true;
                }
                prefs.edit().putBoolean("pref_repeat_one", PlayerState.repeatOne)
                        .putBoolean("pref_repeat_all", PlayerState.repeatAll).apply();
                // The player itself loops while repeat-one is on.
                player.setLooping(PlayerState.repeatOne);
                onModesChanged();
                break;
            case "ACTION_REFRESH_EQUALIZER":
                applyEqualizer();
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Pending ticks and the timer go before the handler, and the effects and visualizer are
        // released before the player whose session they use.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unregisterReceiver(screenOffReceiver);
        VisualizerManager.getInstance().release();
        releaseEffects();
        player.release();
        player = null;
        closeLockScreen();
        super.onDestroy();
    }

    public int getCurrentPosition() {
        // loadedSongId is -1 whenever no source is prepared: before the first load, after stop, or
        // after a failed load. The player is not queried then.
        return loadedSongId != -1 ? player.getCurrentPosition() : 0;
    }

    private boolean isPlaying() {
        return player != null && loadedSongId != -1 && player.isPlaying();
    }

    private long currentSongId() {
        Song song = currentSong();
        return song != null ? song.getId() : -1;
    }

    private Song currentSong() {
        List<Song> queue = PlayerState.queue;
        int position = PlayerState.queuePosition;
        // An out-of-range position, such as -1 or an index past a shrunk queue, gives null.
        return position >= 0 && position < queue.size() ? queue.get(position) : null;
    }

    private void handleServiceMessage(Message msg) {
        switch (msg.what) {
            case 7:
                dragging = false;
                // Seeks only with a song prepared. The tick is restarted so the next update comes
                // a full second after the seek.
                if (loadedSongId != -1) {
                    player.seekTo(MusicUtils.progressToMillis(msg.arg1, player.getDuration()));
                }
                sendProgress();
                if (isPlaying()) {
                    handler.removeCallbacks(progressTask);
                    handler.postDelayed(progressTask, 1000);
                }
                break;
            case 8:
                dragging = true;
                // No ticks while dragging, so the thumb is not pulled back to the playing
                // position.
                handler.removeCallbacks(progressTask);
                break;
            case 9:
                sendProgress();
                sendToUi(isPlaying() ? 12 : 13, null);
                break;
            case 10:
                if (player != null) {
                    // obj must be a non-null Boolean, since it is unboxed here.
                    player.setLooping((Boolean) msg.obj);
                }
                break;
        }
    }

    /** Plays the current song: resumes it when it is the loaded one, else starts it afresh. */
    private void play() {
        if (PlayerState.queue.isEmpty()) {
            // e.g. a widget's play after a restart: the widget shows the last saved song
            Song saved = MediaQueries.getSongById(this, prefs.getLong("song_id", -1));
            if (saved != null) {
                PlayerState.queue.add(saved);
                PlayerState.queuePosition = 0;
                PlayerState.queueActive = false;
            }
        }
        if (currentSong() == null) {
            return;
        }
        // Resumes in place only when the queue is active and its current song is the loaded one;
        // otherwise it loads from the start.
        if (!PlayerState.queueActive || loadedSongId != currentSongId()) {
            if (!PlayerState.queueActive) {
                PlayerState.rebuildQueuePositions();
            }
            load(true);
            return;
        }
        player.start();
        onPlayStateChanged(false);
    }

    private void pause() {
        if (isPlaying()) {
            player.pause();
        }
        // Runs even when nothing plays, and the UI is told of a pause either way.
        saveAudiobookProgress();
        onPlayStateChanged(true);
    }

    private void stop() {
        // Progress is saved before stop() and reset(), while the position can still be read.
        if (loadedSongId != -1) {
            saveAudiobookProgress();
            player.stop();
            player.reset();
            loadedSongId = -1;
        }
        // With queueActive false, the next play reloads the current song instead of resuming.
        PlayerState.queueActive = false;
        onPlayStateChanged(true);
        closeLockScreen();
        // Cleared after onPlayStateChanged has updated the notification, which then goes with the
        // foreground state.
        foreground = false;
        stopForeground(true);
        stopSelf();
    }

    /**
     * Prepares queue[queuePosition] and, with play, starts it. A song whose source fails is
     * skipped for the next one; after a whole queue of failures playback stops.
     */
    private void load(boolean play) {
        // Saves the outgoing audiobook before reset() drops its position.
        saveAudiobookProgress();
        // At most one try per queue entry. Failures move on with wrapping and would otherwise
        // cycle forever.
        for (int tries = 0; tries < PlayerState.queue.size(); tries++) {
            Song song = currentSong();
            if (song == null) {
                return;
            }
            // Set before preparing, so it names the song tried even when that fails.
            PlayerState.currentSongId = song.getId();
            try {
                player.reset();
                player.setDataSource(song.getPath());
                player.prepare();
                hasPlayError = false;
                loadedSongId = song.getId();
                loadedAudiobookId = PlayerState.songType == 9 ? loadedSongId : -1;
                player.setLooping(PlayerState.repeatOne);
                PlayerState.queueActive = true;
                prefs.edit().putLong("song_id", song.getId()).apply();
                if (play) {
                    player.start();
                    // Only songs actually started enter the history.
                    MediaQueries.addToHistory(this, song.getId());
                }
                onSongChanged();
                onPlayStateChanged(!play);
                return;
            } catch (Exception e) {
                DebugLog.log(TAG, "cannot play " + song.getPath() + ": " + e);
                hasPlayError = true;
                loadedSongId = -1;
                int next = nextPosition(true);
                if (next < 0) {
                    break;
                }
                PlayerState.queuePosition = next;
            }
        }
        // Reached when every try failed. The UI sees a song change with nothing loaded and
        // playback paused.
        onSongChanged();
        onPlayStateChanged(true);
    }

    /** Keeps the loaded audiobook's position in the audiobook store, for its row in the list. */
    private void saveAudiobookProgress() {
        if (loadedSongId == -1 || loadedSongId != loadedAudiobookId) {
            return;
        }
        long id = loadedSongId;
        // The id and position are taken now, on this thread; the write runs later on the executor
        // and does not touch the player.
        long position = player.getCurrentPosition();
        AudiobooksDatabase.databaseWriteExecutor.execute(() ->
                AudiobooksDatabase.getInstance(this).songDao().updateProgress(id, position));
    }

    private void moveTo(int position) {
        if (position < 0) {
            return;
        }
        PlayerState.queuePosition = position;
        load(true);
    }

    /**
     * The position after the current one: in order, or the next pending entry of queuePositions
     * with shuffle. At the end of the queue it wraps when asked by the user or with repeat-all,
     * and answers -1 otherwise.
     */
    private int nextPosition(boolean wrap) {
        int size = PlayerState.queue.size();
        if (size == 0) {
            return -1;
        }
        if (PlayerState.shuffle) {
            // Integer.valueOf makes this remove(Object), dropping the current position by value
            // rather than as an index.
            PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queuePosition));
            if (PlayerState.queuePositions.isEmpty()) {
                if (!wrap) {
                    return -1;
                }
                PlayerState.rebuildQueuePositions();
                // The current song is kept out of a fresh round so it does not play twice in a
                // row.
                PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queuePosition));
            }
            while (!PlayerState.queuePositions.isEmpty()) {
                int position = PlayerState.queuePositions.remove(0);
                // Entries past the end of a shrunk queue are skipped. Example: size 3 with pending
                // [5, 2] returns 2.
                if (position >= 0 && position < size) {
                    return position;
                }
            }
            // A one-song queue replays itself.
            return size == 1 ? 0 : -1;
        }
        int next = PlayerState.queuePosition + 1;
        if (next < size) {
            return next;
        }
        return wrap ? 0 : -1;
    }

    private int previousPosition() {
        int size = PlayerState.queue.size();
        if (size == 0) {
            return -1;
        }
        // Always wraps from the first song to the last, whatever the repeat or shuffle mode.
        return PlayerState.queuePosition > 0 ? PlayerState.queuePosition - 1 : size - 1;
    }

    private void playShuffle(long songListId, String pathFolder) {
        // The folder's songs are used only when the queue is empty; otherwise the existing queue
        // is shuffled.
        if (pathFolder != null && PlayerState.queue.isEmpty()) {
            PlayerState.queue.addAll(MediaQueries.getSongsInFolder(this, pathFolder));
        }
        if (PlayerState.queue.isEmpty()) {
            return;
        }
        PlayerState.songListId = songListId;
        PlayerState.shuffle = true;
        prefs.edit().putBoolean("pref_shuffle", true).apply();
        // Cleared so nothing pending from the previous order remains.
        PlayerState.queuePositions.clear();
        PlayerState.rebuildQueuePositions();
        // The first pending position starts and is removed, so it does not play again this round.
        // With none pending, position 0 starts.
        PlayerState.queuePosition = PlayerState.queuePositions.isEmpty() ? 0 : PlayerState.queuePositions.remove(0);
        load(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Repeat-one restarts the same song without reloading it.
        if (PlayerState.repeatOne) {
            player.seekTo(0);
            player.start();
            return;
        }
        // Wraps past the end only with repeat-all. Otherwise playback rewinds and pauses, and the
        // last song stays loaded.
        int next = nextPosition(PlayerState.repeatAll);
        if (next < 0) {
            player.seekTo(0);
            onPlayStateChanged(true);
            return;
        }
        moveTo(next);
    }

    private void onSongChanged() {
        sendToUi(11, null);
    }

    private void onModesChanged() {
        updateWidgets();
        sendToUi(12, null);
    }

    /** Tells the UI, widgets, notification and visualizer that playback paused or resumed. */
    private void onPlayStateChanged(boolean paused) {
        PlayerState.isPaused = paused;
        // Removed first so only one progress loop ever runs.
        handler.removeCallbacks(progressTask);
        if (!paused) {
            VisualizerManager.getInstance().start(player.getAudioSessionId());
            if (!dragging) {
                handler.postDelayed(progressTask, 1000);
            }
        } else {
            VisualizerManager.getInstance().stop();
        }
        sendProgress();
        sendToUi(paused ? 13 : 12, null);
        updateWidgets();
        // Only while in the foreground, so a removed notification is not posted again.
        if (foreground) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private void sendProgress() {
        // Message 14 carries {elapsed, duration} in milliseconds, both 0 with nothing loaded.
        long elapsed = loadedSongId != -1 ? player.getCurrentPosition() : 0;
        long duration = loadedSongId != -1 ? player.getDuration() : 0;
        if (MainActivity.handler != null) {
            MainActivity.handler.obtainMessage(14, new long[]{elapsed, duration}).sendToTarget();
        }
    }

    private void sendToUi(int what, Object obj) {
        if (MainActivity.handler != null) {
            MainActivity.handler.obtainMessage(what, obj).sendToTarget();
        }
        if (LockService.handler != null) {
            LockService.handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    private void updateWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        for (Class<?> provider : new Class<?>[]{MusicWidgetProvider.class, MusicWidgetProvider4x21.class,
                MusicWidgetProvider4x22.class, MusicWidgetProvider4x4.class}) {
            Intent intent = new Intent(this, provider);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Each provider gets its own widget ids; the broadcast goes out even when it has none.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    manager.getAppWidgetIds(new ComponentName(this, provider)));
            sendBroadcast(intent);
        }
    }

    private void openLockScreen() {
        // Also skipped with no current song, so the lock screen never opens empty.
        if (!prefs.getBoolean("pref_cancel_enable_lock_screen", false) && currentSong() != null) {
            startService(new Intent(this, LockService.class).setAction(LockService.ACTION_OPEN_LOCK_SCREEN));
        }
    }

    private void closeLockScreen() {
        if (LockService.handler != null) {
            LockService.handler.sendEmptyMessage(15);
            startService(new Intent(this, LockService.class).setAction(LockService.ACTION_STOP_FOREGROUND));
        }
    }

    /** Stops playback at pref_timer_end while pref_timer_enabled; otherwise cancels the stop. */
    private void scheduleTimer() {
        handler.removeCallbacks(timerTask);
        if (prefs.getBoolean("pref_timer_enabled", false)) {
            // pref_timer_end is wall-clock time, turned into an uptime deadline for postAtTime.
            // Example: an end 90 s away posts at uptime now + 90,000. An end already past fires at
            // once.
            long left = prefs.getLong("pref_timer_end", 0) - System.currentTimeMillis();
            handler.postAtTime(timerTask, SystemClock.uptimeMillis() + Math.max(0, left));
        }
    }

    private void onTimerFinished() {
        // Cleared first, so a later onCreate or countdown action does not schedule the stop again.
        prefs.edit().putBoolean("pref_timer_enabled", false).apply();
        pause();
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so this runs on every
            // build.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.player_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        Song song = currentSong();
        Intent open = new Intent(this, SplashActivity.class).setAction(MainActivity.ACTION_EXPANDED_PANEL);
        boolean playing = isPlaying();
        // Ongoing only while playing, so a paused notification can be swiped away. Request codes 1
        // to 3 keep the buttons' PendingIntents apart. Play and pause share 2, as only one of them
        // shows.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_splash)
                .setContentTitle(song != null ? song.getTitle() : getString(R.string.no_song_selected))
                .setContentText(song != null ? song.getArtist() : getString(R.string.no_artist))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, MusicUtils.getPendingIntentFlags()))
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.player_previous),
                        actionIntent("action_previous", 1))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        getString(playing ? R.string.player_pause : R.string.player_play),
                        actionIntent(playing ? "action_pause" : "action_play", 2))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.player_next),
                        actionIntent("action_next", 3))
                .build();
    }

    private PendingIntent actionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, PlaybackService.class).setAction(action);
        return PendingIntent.getService(this, requestCode, intent, MusicUtils.getPendingIntentFlags());
    }

    private void createEffects() {
        try {
            int session = player.getAudioSessionId();
            // Priority 0 on the player's session. One failure releases all three, leaving them
            // null so applyEqualizer does nothing.
            equalizer = new Equalizer(0, session);
            bassBoost = new BassBoost(0, session);
            presetReverb = new PresetReverb(0, session);
            applyEqualizer();
        } catch (Exception e) {
            DebugLog.log(TAG, "audio effects unavailable: " + e);
            releaseEffects();
        }
    }

    /** Applies the saved EqualizerPrefs to the three effects. */
    private void applyEqualizer() {
        if (equalizer == null || bassBoost == null || presetReverb == null) {
            return;
        }
        try {
            boolean enabled = EqualizerPrefs.isEqualizerEnabled(this);
            int preset = EqualizerPrefs.getPresetPosition(this);
            // A saved preset is used only when below 8 and among the device's presets. Otherwise
            // up to five saved band levels are applied, and a null level leaves its band
            // unchanged.
            if (preset >= 0 && preset < 8 && preset < equalizer.getNumberOfPresets()) {
                equalizer.usePreset((short) preset);
            } else {
                for (short band = 0; band < 5 && band < equalizer.getNumberOfBands(); band++) {
                    Short level = EqualizerPrefs.getBandLevel(this, band);
                    if (level != null) {
                        equalizer.setBandLevel(band, level);
                    }
                }
            }
            // Worked values: bass progress 10 gives strength 526, and 3D progress 10 gives preset
            // 60 / 19 = 3.
            bassBoost.setStrength((short) (EqualizerPrefs.getBassProgress(this) * 52.63158F));
            presetReverb.setPreset((short) (EqualizerPrefs.getThreeDProgress(this) * 6 / 19));
            // Levels and presets are set first, then all three effects are switched on or off
            // together.
            equalizer.setEnabled(enabled);
            bassBoost.setEnabled(enabled);
            presetReverb.setEnabled(enabled);
        } catch (Exception e) {
            DebugLog.log(TAG, "cannot apply equalizer: " + e);
        }
    }

    private static void releaseEffects() {
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (presetReverb != null) presetReverb.release();
        // Nulled after release, so the null checks elsewhere skip released effects.
        equalizer = null;
        bassBoost = null;
        presetReverb = null;
    }
}
