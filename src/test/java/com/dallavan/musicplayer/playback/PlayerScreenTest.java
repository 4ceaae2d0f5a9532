/*
 * Plays songs from All music and checks the player screen in dragView against the service and the
 * shared PlayerState. It covers titles and times, the notification, transport buttons, seeking,
 * shuffle and repeat, the queue page, history and favourites, and embedded lyrics. It also covers
 * a vanished last song and the extra buttons. playFromAllMusic must run first in a test, since it
 * sets player. tap clears started services, clicks, keeps the sent service intent, runs pending
 * player commands and returns that intent's action. page reads the pager fragments inside dragView
 * by tag: 0 shows lyrics, 1 the playback controls and 2 the queue.
 */
package com.dallavan.musicplayer.playback;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.PremiumActivity;
import com.dallavan.musicplayer.fragment.EqualizerFragment;
import com.dallavan.musicplayer.fragment.LyricsSearchFragment;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private MainActivity activity;
    private View player;
    /**
     * Set only by the create listener in the first test, so other tests leave it unset.
     */
    private MediaPlayer mediaPlayer;

    /** Opens the app and plays the song at the given row of All music. */
    private void playFromAllMusic(int row) throws Exception {
        // Waits for the five songs to be listed, then for all five to be queued, and runs the
        // player commands so the screen shows the song before player is read.
        RecyclerView songs = Phone.list(Phone.tab(activity, 0));
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 5);
        Phone.row(songs, row).findViewById(R.id.item_song).performClick();
        Phone.waitFor(() -> PlayerState.queue.size() == 5);
        Phone.runPlayerCommands();
        player = Phone.screenIn(activity, R.id.dragView);
    }

    /** Taps a player button and hands the service what it sent. */
    private String tap(int id) {
        shadowOf(activity.getApplication()).clearStartedServices();
        player.findViewById(id).performClick();
        // peek leaves the intent in place and gives null when the click started no service, in
        // which case tap returns null.
        Intent sent = shadowOf(activity.getApplication()).peekNextStartedService();
        Phone.runPlayerCommands();
        return sent == null ? null : sent.getAction();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(View view, int id) {
        // Gives the resource id the ImageView's drawable was made from, so icons compare as
        // R.drawable ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Fragment page(int position) {
        // Looks up the pager page tagged "f" + position inside the player fragment; the result is
        // null if that page has not been created.
        return Phone.in(activity, R.id.dragView).getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * The app is closed between tests, as on a phone: a handler left behind would route the next
     * test's player messages to this screen, whose animations move the clock.
     */
    @After
    public void tearDown() {
        MainActivity.handler = null;
        // Clears the io scheduler handler that the lyrics test replaces.
        RxJavaPlugins.reset();
    }

    @Test
    public void playerShowsTheSongAndItsControlsDriveTheService() throws Exception {
        // Keeps the MediaPlayer the app creates, so its position, playing and looping state can be
        // checked directly.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> mediaPlayer = mp);
        activity = Phone.launch();
        playFromAllMusic(0);
        // Advancing the main clock 5.5 s moves the shown position to 0:05; the 242 second song
        // shows as 4:02.
        shadowMainLooper().idleFor(Duration.ofMillis(5500));
        assertEquals("Blue Harbor", text(player, R.id.playback_song_title));
        assertEquals("Northwind Trio", text(player, R.id.playback_song_artist));
        assertEquals("Blue Harbor", text(player, R.id.song_title));
        assertEquals("Northwind Trio", text(player, R.id.song_artist));
        assertEquals("0:05", text(player, R.id.text_current_duration));
        assertEquals("4:02", text(player, R.id.text_duration));
        assertEquals(R.drawable.ic_pause, icon(player, R.id.iv_play_pause));
        assertEquals(PlayerState.currentSongId, MusicUtils.getDefaultPreferences(activity).getLong("song_id", -1));
        // The first notification names the song, and its first three actions are previous, pause
        // and next, in that order.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Blue Harbor", notification.extras.getString(Notification.EXTRA_TITLE));
        String[] actions = {"action_previous", "action_pause", "action_next"};
        for (int i = 0; i < actions.length; i++) {
            assertEquals(actions[i], shadowOf(notification.actions[i].actionIntent).getSavedIntent().getAction());
        }

        // Next moves to City Rain with the time back at 0:00, and previous returns to Blue Harbor.
        assertEquals("action_next", tap(R.id.btn_next_song));
        assertEquals("City Rain", text(player, R.id.song_title));
        assertEquals("0:00", text(player, R.id.text_current_duration));
        assertEquals("action_previous", tap(R.id.btn_pre_song_playback));
        assertEquals("Blue Harbor", text(player, R.id.playback_song_title));
        assertEquals("action_pause", tap(R.id.btn_play_pause_playback));
        assertTrue(PlayerState.isPaused);
        assertEquals(R.drawable.ic_play, icon(player, R.id.iv_play_pause));
        SeekBar bar = player.findViewById(R.id.seek_bar_duration);
        long now = SystemClock.uptimeMillis();
        // A touch down and up at the bar's middle seeks there, and the progress it reports must
        // land between 30 and 70.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        int dragged = bar.getProgress();
        assertTrue(dragged > 30 && dragged < 70);
        Phone.settle();
        // progressToMillis maps that progress onto the 242000 ms song, and the player's position
        // must equal it exactly. After resuming, the bar and the time text must still show that
        // point.
        int target = MusicUtils.progressToMillis(dragged, 242_000);
        assertEquals(target, mediaPlayer.getCurrentPosition());
        assertEquals("action_play", tap(R.id.btn_play_pause));
        assertTrue(mediaPlayer.isPlaying());
        assertEquals(dragged, bar.getProgress());
        assertEquals(MusicUtils.formatDuration(target), text(player, R.id.text_current_duration));

        SharedPreferences prefs = MusicUtils.getDefaultPreferences(activity);
        // Shuffle toggles on, then off, and saves pref_shuffle each time. The default passed to
        // getBoolean is the opposite of the expected value, so a missing key fails.
        tap(R.id.iv_shuffle);
        assertTrue(PlayerState.shuffle);
        assertTrue(prefs.getBoolean("pref_shuffle", false));
        assertEquals(R.drawable.ic_shuffle, icon(player, R.id.iv_shuffle));
        tap(R.id.iv_shuffle);
        assertFalse(prefs.getBoolean("pref_shuffle", true));
        assertEquals(R.drawable.ic_non_shuffle, icon(player, R.id.iv_shuffle));
        // Three repeat taps give all, then one, then none. In flags that is repeatAll only, then
        // both, then neither. Looping on the MediaPlayer follows repeatOne alone. Each getBoolean
        // default is negated, so an unsaved value fails.
        int[] icons = {R.drawable.ic_repeat_all, R.drawable.ic_repeat_one, R.drawable.ic_non_repeat};
        boolean[][] modes = {{true, false}, {true, true}, {false, false}};
        for (int step = 0; step < 3; step++) {
            tap(R.id.iv_repeat);
            assertEquals(icons[step], icon(player, R.id.iv_repeat));
            assertEquals(modes[step][0], PlayerState.repeatAll);
            assertEquals(modes[step][1], PlayerState.repeatOne);
            assertEquals(modes[step][0], prefs.getBoolean("pref_repeat_all", !modes[step][0]));
            assertEquals(modes[step][1], prefs.getBoolean("pref_repeat_one", !modes[step][1]));
            assertEquals(modes[step][1], mediaPlayer.isLooping());
        }

        // The queue page keeps play order and marks the current row with white text.
        RecyclerView queue = Phone.list(page(2).requireView());
        assertEquals(Arrays.asList("Blue Harbor", "City Rain", "Lantern Walk", "Morning Light", "Slow River"),
                Phone.texts(queue, R.id.song_title));
        assertEquals(Color.WHITE, ((TextView) Phone.row(queue, 0).findViewById(R.id.song_title)).getCurrentTextColor());
        shadowOf(activity.getApplication()).clearStartedServices();
        // Tapping row 3 sends action_play and switches to Morning Light, which is 3:35 long.
        Phone.row(queue, 3).findViewById(R.id.item_song).performClick();
        assertEquals("action_play", shadowOf(activity.getApplication()).peekNextStartedService().getAction());
        Phone.runPlayerCommands();
        assertEquals("Morning Light", text(player, R.id.playback_song_title));
        assertEquals("3:35", text(player, R.id.text_duration));
    }

    @Test
    public void likedSongsFillFavouritesAndPlayedSongsTheHistory() throws Exception {
        activity = Phone.launch();
        // Caps history at three entries before anything is played.
        MusicUtils.getDefaultPreferences(activity).edit().putInt("pref_num_of_song_history", 3).apply();
        playFromAllMusic(0);
        tap(R.id.btn_next_song);
        tap(R.id.btn_next_song);
        tap(R.id.btn_next_song);
        // A song played again moves to the front rather than showing twice.
        tap(R.id.btn_pre_song_playback);
        RecyclerView history = Phone.list(Phone.tab(activity, 5));
        Phone.waitFor(() -> history.getAdapter().getItemCount() == 3);
        // Played in order were Blue Harbor, City Rain, Lantern Walk, Morning Light and Lantern
        // Walk again. The newest three, newest first, are Lantern Walk, Morning Light and City
        // Rain.
        assertEquals(Arrays.asList("Lantern Walk", "Morning Light", "City Rain"), Phone.texts(history, R.id.song_title));

        View playback = page(1).requireView();
        // Liking the current song, Lantern Walk, lights the icon and lists it in favourites on tab
        // 4. Liking again removes it, hides the list and shows the empty text.
        playback.findViewById(R.id.btn_like).performClick();
        assertEquals(R.drawable.ic_btn_like_enable, icon(playback, R.id.btn_like));
        View favouritesTab = Phone.tab(activity, 4);
        RecyclerView favourites = Phone.list(favouritesTab);
        Phone.waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Lantern Walk"), Phone.texts(favourites, R.id.song_title));
        playback.findViewById(R.id.btn_like).performClick();
        assertEquals(R.drawable.ic_btn_like, icon(playback, R.id.btn_like));
        View empty = favouritesTab.findViewById(R.id.text_no_item);
        Phone.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.getVisibility());
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    @Test
    public void favouritesMatchWholeIds() throws Exception {
        Device.setUp(RuntimeEnvironment.getApplication());
        // Blue Harbor and City Rain are given ids 17 and 7, and favourites are saved as "17,".
        // City Rain, the song in row 1, must start unliked even though "7," ends "17,". Liking and
        // unliking it then adds and removes only "7,".
        for (Object[] idAndTitle : new Object[][]{{17, "Blue Harbor"}, {7, "City Rain"}}) {
            ContentValues id = new ContentValues();
            id.put(MediaStore.Audio.Media._ID, (Integer) idAndTitle[0]);
            RuntimeEnvironment.getApplication().getContentResolver().update(MediaQueries.getAudioContentUri(), id,
                    "title = ?", new String[]{(String) idAndTitle[1]});
        }
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("pref_list_favorites", "17,").apply();
        activity = Phone.start();
        playFromAllMusic(1);
        View playback = page(1).requireView();
        assertEquals(R.drawable.ic_btn_like, icon(playback, R.id.btn_like));
        playback.findViewById(R.id.btn_like).performClick();
        assertEquals("17,7,", prefs.getString("pref_list_favorites", ""));
        playback.findViewById(R.id.btn_like).performClick();
        assertEquals("17,", prefs.getString("pref_list_favorites", ""));
    }

    @Test
    public void embeddedLyricsShowInTheLyricsViewsAndTheOverlay() throws Exception {
        Device.setUp(RuntimeEnvironment.getApplication());
        // jaudiotagger writes a lyrics tag into Blue Harbor's file before start, so the first song
        // has embedded lyrics.
        AudioFile file = AudioFileIO.read(new File(Environment.getExternalStorageDirectory(), "Music/Blue Harbor.wav"));
        Tag tag = file.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.LYRICS, "Blue harbor, hold the light");
        file.commit();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        activity = Phone.start();
        playFromAllMusic(0);

        View playback = page(1).requireView();
        TextView lyricsPage = (TextView) ((ScrollView) page(0).requireView()).getChildAt(0);
        // Waits until both the playback page's lyrics view and the lyrics page have text.
        Phone.waitFor(() -> text(playback, R.id.tv_lyrics).length() > 0 && lyricsPage.getText().length() > 10);
        assertEquals("Blue harbor, hold the light", text(playback, R.id.tv_lyrics));
        assertEquals("Blue harbor, hold the light", lyricsPage.getText().toString());
        assertEquals(View.GONE, playback.findViewById(R.id.tv_no_lyrics).getVisibility());
        playback.findViewById(R.id.btn_display_lyrics).performClick();
        // The lyrics button shows the overlay inside the player with the same text.
        View overlay = player.findViewById(R.id.dialog_lyrics);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Blue harbor, hold the light", text(overlay, R.id.tv_lyrics));

        // City Rain has no lyrics tag, so the no-lyrics views show and the overlay closes.
        tap(R.id.btn_next_song);
        Phone.waitFor(() -> playback.findViewById(R.id.tv_no_lyrics).getVisibility() == View.VISIBLE
                && lyricsPage.getText().toString().equals(activity.getString(R.string.player_no_lyrics)));
        assertEquals(View.VISIBLE, playback.findViewById(R.id.tv_no_lyrics).getVisibility());
        assertEquals(activity.getString(R.string.player_no_lyrics), lyricsPage.getText().toString());
        assertEquals(View.GONE, overlay.getVisibility());
        // Two quick song changes whose loads end in reverse: the earlier song's lyrics stay out.
        List<Runnable> loads = new ArrayList<>();
        // Every io-scheduled load is kept in loads instead of running. Going back to Blue Harbor
        // and on to City Rain queues two loads, and running them last first lets Blue Harbor's
        // lyrics arrive last. The no-lyrics view must still show.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(loads::add));
        tap(R.id.btn_pre_song_playback);
        tap(R.id.btn_next_song);
        for (int i = loads.size() - 1; i >= 0; i--) loads.get(i).run();
        Phone.settle();
        assertEquals(View.VISIBLE, playback.findViewById(R.id.tv_no_lyrics).getVisibility());
        playback.findViewById(R.id.btn_search_lyrics).performClick();
        Phone.settle();
        // The search-lyrics button opens LyricsSearchFragment over main_layout.
        assertTrue(Phone.in(activity, R.id.main_layout) instanceof LyricsSearchFragment);
    }

    @Test
    public void aDeletedLastSongGivesWayToTheFirstWhenTheAppReturns() throws Exception {
        activity = Phone.launch();
        playFromAllMusic(4);
        // Row 4 is the last song, Slow River. Once its file is gone, restarting the activity
        // leaves a queue of four and plays Blue Harbor, the first.
        assertTrue(new File(PlayerState.queue.get(4).getPath()).delete());
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        Phone.runPlayerCommands();
        assertEquals(4, PlayerState.queue.size());
        assertEquals("Blue Harbor", text(player, R.id.playback_song_title));
    }

    @Test
    public void playerExtrasReachVolumeShareEqualizerAndPremium() throws Exception {
        activity = Phone.launch();
        playFromAllMusic(0);
        View playback = page(1).requireView();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5; up gives 6, and two downs give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        playback.findViewById(R.id.btn_volume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_volume_up).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        dialog.findViewById(R.id.btn_volume_down).performClick();
        dialog.findViewById(R.id.btn_volume_down).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        playback.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream's uri ends with the current song's id.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + PlayerState.currentSongId));

        playback.findViewById(R.id.btn_equalizer).performClick();
        Phone.settle();
        // The equalizer button opens EqualizerFragment over main_layout, and remove-ads starts
        // PremiumActivity.
        assertTrue(Phone.in(activity, R.id.main_layout) instanceof EqualizerFragment);

        playback.findViewById(R.id.btn_remove_ads).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
