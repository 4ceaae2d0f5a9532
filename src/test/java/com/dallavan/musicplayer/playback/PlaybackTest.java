package com.dallavan.musicplayer.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dallavan.musicplayer.receiver.MusicWidgetProvider;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x21;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x22;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.dallavan.musicplayer.service.LockService;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import device.Device;
import model.Song;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private Application app;
    private ServiceController<PlaybackService> controller;
    private MediaPlayer player;
    private List<Song> songs;
    private int startId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app);
        // Keeps the most recently created MediaPlayer, which is the service's current one.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        // PlayerState is static, so every field is reset here, or state from an earlier test would
        // carry over. The queue is the first four songs.
        songs = MediaQueries.getSongs(app).subList(0, 4);
        PlayerState.queue.clear();
        PlayerState.queue.addAll(songs);
        PlayerState.queuePositions.clear();
        PlayerState.queuePosition = 0;
        PlayerState.queueActive = false;
        PlayerState.shuffle = false;
        PlayerState.repeatOne = false;
        PlayerState.repeatAll = false;
        // Created but not started: each send below delivers one start command.
        controller = Robolectric.buildService(PlaybackService.class).create();
    }

    private long id(int i) {
        return songs.get(i).getId();
    }

    /** Lets the current song play to its end. */
    private void playToEnd() {
        // Idles 1 ms past the duration so the completion fires.
        shadowMainLooper().idleFor(Duration.ofMillis(player.getDuration() + 1));
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void send(String action) {
        // startId rises with every command, as the system numbers them.
        controller.withIntent(new Intent(app, PlaybackService.class).setAction(action)).startCommand(0, ++startId);
        // Runs the posted work so the asserts see the result of the command.
        shadowMainLooper().idle();
    }

    private String nextStartedAction() {
        return shadowOf(app).getNextStartedService().getAction();
    }

    @Test
    public void trackEndFollowsShuffleAndRepeat() {
        // Starting on the last song (index 3) means its end with repeat off stops there, paused.
        PlayerState.queuePosition = 3;
        send("action_play");
        playToEnd();
        assertEquals("last track without repeat stops", id(3), PlayerState.currentSongId);
        assertTrue(PlayerState.isPaused);

        // With repeat all on, the end of index 3 wraps to index 0.
        PlayerState.repeatAll = true;
        send("action_play");
        playToEnd();
        assertEquals("repeat all wraps", id(0), PlayerState.currentSongId);
        assertTrue(player.isPlaying());

        // The repeat widget action steps from repeat all to repeat one, saved in pref_repeat_one.
        // The next press turns both off.
        send("action_play_repeat_widget");
        assertTrue(PlayerState.repeatOne);
        assertTrue(MusicUtils.getDefaultPreferences(app).getBoolean("pref_repeat_one", false));
        playToEnd();
        assertEquals("repeat one stays", id(0), PlayerState.currentSongId);
        assertTrue(player.isPlaying());
        send("action_play_repeat_widget");
        assertFalse(PlayerState.repeatOne || PlayerState.repeatAll);

        // The shuffle widget action saves pref_shuffle. Over 4 songs, shuffle with repeat off
        // plays each once, and the fifth end pauses.
        send("action_play_shuffle_widget");
        assertTrue(MusicUtils.getDefaultPreferences(app).getBoolean("pref_shuffle", false));
        Set<Long> played = new HashSet<>();
        played.add(PlayerState.currentSongId);
        for (int i = 0; i < 3; i++) {
            playToEnd();
            played.add(PlayerState.currentSongId);
        }
        assertEquals("shuffle plays every song once", 4, played.size());
        playToEnd();
        assertTrue("shuffle without repeat stops after all", PlayerState.isPaused);
    }

    @Test
    public void songThatFailsToPrepareIsSkipped() {
        // Song 1 fails to prepare, so next from song 0 lands on song 2 and no play error is
        // flagged.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(1).getPath()), new IOException("unreadable"));
        send("action_play");
        send("action_next");
        assertEquals(id(2), PlayerState.currentSongId);
        assertTrue(player.isPlaying());
        assertFalse(PlaybackService.hasPlayError);
    }

    @Test
    public void sleepTimerPausesWhenItRunsOut() {
        send("action_play");
        // Timer set to end 60 s ahead: still playing at 59 s, and at 61 s paused with
        // pref_timer_enabled cleared.
        MusicUtils.getDefaultPreferences(app).edit().putBoolean("pref_timer_enabled", true)
                .putLong("pref_timer_end", System.currentTimeMillis() + 60_000).apply();
        send("action_time_countdown");
        shadowMainLooper().idleFor(Duration.ofSeconds(59));
        assertTrue(player.isPlaying());
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());
        assertTrue(PlayerState.isPaused);
        assertFalse(MusicUtils.getDefaultPreferences(app).getBoolean("pref_timer_enabled", true));
    }

    @Test
    public void lockScreenShowsSongAndSendsActions() {
        send("action_play");
        // Cleared so the next started service read is the lock screen's.
        shadowOf(app).clearStartedServices();
        // Screen off while playing starts LockService with the open action.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowMainLooper().idle();
        assertEquals(LockService.ACTION_OPEN_LOCK_SCREEN, nextStartedAction());

        ServiceController<LockService> lock = Robolectric.buildService(LockService.class).create()
                .withIntent(new Intent(LockService.ACTION_OPEN_LOCK_SCREEN)).startCommand(0, 1);
        shadowMainLooper().idle();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The lock screen is the first view added to the window manager.
        View screen = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().get(0);
        assertEquals(songs.get(0).getTitle(), ((TextView) screen.findViewById(R.id.song_title)).getText().toString());
        assertEquals(R.drawable.btn_control_pause,
                shadowOf(((ImageView) screen.findViewById(R.id.btn_play_pause)).getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.btn_next_song).performClick();
        assertEquals("action_next", nextStartedAction());
        screen.findViewById(R.id.btn_play_pause).performClick();
        assertEquals("action_pause", nextStartedAction());
        screen.findViewById(R.id.btn_pre_song).performClick();
        assertEquals("action_previous", nextStartedAction());
        lock.destroy();
    }

    @Test
    public void aLockScreenTheWindowRefusesIsSwitchedOffAndItsServiceEnds() {
        // The phone refuses the overlay, as without the draw-over-apps permission.
        LockService refused = new LockService() {
            @Override
            public Object getSystemService(String name) {
                Object real = super.getSystemService(name);
                return !WINDOW_SERVICE.equals(name) ? real : Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                        new Class<?>[]{WindowManager.class}, (proxy, method, args) -> {
                            // Only addView fails. Other calls reach the real manager, and the
                            // cause is unwrapped so its own exception is thrown.
                            if (method.getName().equals("addView")) throw new WindowManager.BadTokenException("permission denied");
                            try {
                                return method.invoke(real, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        });
            }
        };
        // When the window is refused, the service sets pref_cancel_enable_lock_screen to true.
        ServiceController.of(refused, new Intent(LockService.ACTION_OPEN_LOCK_SCREEN)).create().startCommand(0, 1).destroy();
        assertTrue(MusicUtils.getDefaultPreferences(app).getBoolean("pref_cancel_enable_lock_screen", false));
    }

    @Test
    public void widgetsShowSongAndSendActions() {
        send("action_play");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Each widget provider is paired with its layout.
        Object[][] providers = {
                {MusicWidgetProvider.class, R.layout.music_widget_provider_layout},
                {MusicWidgetProvider4x21.class, R.layout.music_widget_provider_layout_4x2_1},
                {MusicWidgetProvider4x22.class, R.layout.music_widget_provider_layout_4x2_2},
                {MusicWidgetProvider4x4.class, R.layout.music_widget_provider_layout_4x4}};
        for (Object[] provider : providers) {
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class<? extends AppWidgetProvider>) provider[0], (Integer) provider[1]);
            View view = widgets.getViewFor(id);
            assertEquals(songs.get(0).getTitle(), ((TextView) view.findViewById(R.id.song_title)).getText().toString());
            // While playing, each widget hides its play button.
            assertNotEquals(View.VISIBLE, view.findViewById(R.id.btn_play).getVisibility());
            // Cleared for each provider so the actions read come from this widget's clicks.
            shadowOf(app).clearStartedServices();
            view.findViewById(R.id.btn_next_song).performClick();
            assertEquals("action_next", nextStartedAction());
            view.findViewById(R.id.btn_pause).performClick();
            assertEquals("action_pause", nextStartedAction());
            view.findViewById(R.id.btn_shuffle).performClick();
            assertEquals("action_play_shuffle_widget", nextStartedAction());
        }
    }
}
