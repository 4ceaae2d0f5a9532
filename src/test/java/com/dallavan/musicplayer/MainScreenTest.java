/*
 * End-to-end Robolectric tests of the main screen on the phone that Phone prepares: the home list
 * and the playback panel, the drawer's items, the useful and rate prompts with their quiet
 * periods, and back handling with the exit screen. Phone.launch prepares the media library and
 * opens the app through its splash screen; Phone.start reopens it keeping the preferences, which
 * is what the prompt test relies on. Views are found by id and their text compared, and background
 * loads are awaited with Phone.waitFor.
 */
package com.dallavan.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.AudiobookFragment;
import com.dallavan.musicplayer.fragment.ExitAppFragment;
import com.dallavan.musicplayer.fragment.HomeFragment;
import com.dallavan.musicplayer.fragment.LastAddedFragment;
import com.dallavan.musicplayer.fragment.LyricsFragment;
import com.dallavan.musicplayer.fragment.MusicPlaybackFragment;
import com.dallavan.musicplayer.fragment.PromotionalAppDialog;
import com.dallavan.musicplayer.fragment.SettingsFragment;
import com.dallavan.musicplayer.fragment.ShortAudioFragment;
import com.dallavan.musicplayer.fragment.PlayingSongListFragment;
import com.dallavan.musicplayer.fragment.WidgetFragment;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The L turns the product into a long: 24 × 3600 × 1000 = 86,400,000 ms, and 31 × DAY =
     * 2,678,400,000 would overflow an int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Set by the create listener to the last MediaPlayer the app made.
     */
    private MediaPlayer player;

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Play Store page the app last opened. */
    private static String storePage(MainActivity activity) {
        // Takes the oldest started activity not yet read, so calls must come in the order the
        // clicks started pages; with none left the intent is null and the test fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Draws frames while the panel slides: the panel moves as it is drawn, and Robolectric draws nothing itself. */
    private static void slide(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty frames, each followed by 100 ms of looper time, give the panel about two seconds
        // to finish moving.
        for (int frame = 0; frame < 20; frame++) {
            root.draw(canvas);
            Phone.settle();
        }
    }

    @Test
    public void homeListsTheSongsAndCountsThemAndATappedSongPlaysInThePanel() throws Exception {
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        MainActivity activity = Phone.launch();
        RecyclerView songs = Phone.list(Phone.tab(activity, 0));
        // The list and the drawer counts load off the main thread, so the test waits for five rows
        // and for the artist count, the last of the three set by refreshCounts.
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 5 && text(activity, R.id.num_of_artist).length() > 0);
        // Titles come back in alphabetical order; Phone.start resets the sort settings before
        // every start.
        assertEquals(Arrays.asList("Blue Harbor", "City Rain", "Lantern Walk", "Morning Light", "Slow River"),
                Phone.texts(songs, R.id.song_title));
        // Five songs across four albums and three artists, in the order song, album, artist.
        assertEquals(Arrays.asList("5", "4", "3"), Arrays.asList(text(activity, R.id.num_of_song),
                text(activity, R.id.num_of_album), text(activity, R.id.num_of_artist)));
        // No store here, so the update check offers nothing.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        // Row 2 is Lantern Walk in the list above; its click only sends commands to the service,
        // which runPlayerCommands then hands over.
        Phone.row(songs, 2).findViewById(R.id.item_song).performClick();
        Phone.runPlayerCommands();
        assertEquals("Lantern Walk", text(activity, R.id.playback_song_title));
        assertTrue(player.isPlaying());

        // Clicking the mini player expands the panel, and slide draws the frames that move it.
        activity.findViewById(R.id.ll_playback_control).performClick();
        slide(activity);
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertEquals(1f, activity.findViewById(R.id.play_song_layout).getAlpha(), 0f);
        // ViewPager2 tags each page f plus its item id, here its position, so f0 to f2 are lyrics,
        // playback and queue.
        FragmentManager pages = Phone.in(activity, R.id.dragView).getChildFragmentManager();
        assertTrue(pages.findFragmentByTag("f0") instanceof LyricsFragment);
        assertTrue(pages.findFragmentByTag("f1") instanceof MusicPlaybackFragment);
        assertTrue(pages.findFragmentByTag("f2") instanceof PlayingSongListFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreensDialogsAndPages() throws Exception {
        MainActivity activity = Phone.launch();
        // The three arrays are read by the same index: the drawer item, the screen it must open,
        // and the first title it must list.
        int[] items = {R.id.nav_short_audio, R.id.nav_audiobooks, R.id.nav_last_added, R.id.nav_widget, R.id.nav_setting};
        Class<?>[] screens = {ShortAudioFragment.class, AudiobookFragment.class, LastAddedFragment.class,
                WidgetFragment.class, SettingsFragment.class};
        // Short audio lists only the clip that is not music; last added starts with the newest song.
        String[] firstSongs = {"Voice Note", null, "Lantern Walk", null, null};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            Phone.settle();
            // The exact class is compared, so a subclass of the screen would fail.
            assertEquals(screens[i], Phone.in(activity, R.id.content_layout).getClass());
            if (firstSongs[i] == null) continue;
            RecyclerView list = Phone.list(Phone.screenIn(activity, R.id.content_layout));
            // Lists fill in the background, so the loop waits for the first row.
            Phone.waitFor(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(firstSongs[i], Phone.texts(list, R.id.song_title).get(0));
            // Short audio holds one clip; the other listed screens hold all five songs.
            assertEquals(i == 0 ? 1 : 5, list.getAdapter().getItemCount());
        }

        // Rate opens the app's own store page; the video player item opens another app's page.
        activity.findViewById(R.id.nav_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), storePage(activity));
        activity.findViewById(R.id.nav_video_player).performClick();
        assertEquals("market://details?id=com.recorder.music.bstech.videoplayer", storePage(activity));

        // Feedback starts a mail with the feedback address from resources as its only recipient.
        activity.findViewById(R.id.nav_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(activity.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.nav_info).performClick();
        Phone.settle();
        TextView about = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The about dialog shows the about text followed by the version name.
        assertEquals(activity.getString(R.string.msg_about) + ": 1.0", about.getText().toString());

        // The download button of the promotional dialog opens the same store page as the video
        // player item.
        activity.findViewById(R.id.nav_our_apps).performClick();
        assertTrue(Phone.dialog(activity) instanceof PromotionalAppDialog);
        Phone.choose(activity, R.id.btn_download);
        assertEquals("market://details?id=com.recorder.music.bstech.videoplayer", storePage(activity));
    }

    @Test
    public void usefulAndRatePromptsKeepTheirQuietPeriods() {
        // The prompts keep their times in the app's default preferences, which survive each
        // Phone.start.
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(RuntimeEnvironment.getApplication());
        // The splash screen counts this start as the second.
        prefs.edit().putInt("pref_splash_count", 1).apply();
        MainActivity activity = Phone.launch();
        View useful = activity.findViewById(R.id.dialog_useful);
        View rate = activity.findViewById(R.id.dialog_rate_app);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // While the useful prompt shows, the drawer is locked closed.
        assertEquals(View.VISIBLE, useful.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        // Answering yes swaps in the rate prompt and unlocks the drawer; rating hides it and opens
        // the store.
        useful.findViewById(R.id.btn_yes).performClick();
        assertEquals(View.GONE, useful.getVisibility());
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals(View.GONE, rate.getVisibility());
        assertEquals("market://details?id=" + activity.getPackageName(), storePage(activity));

        // Within 30 days of rating no prompt shows, even once a "no" would have let it.
        prefs.edit().putLong("last_time_rate_app", System.currentTimeMillis() - 4 * DAY).apply();
        assertEquals(View.GONE, Phone.start().findViewById(R.id.dialog_useful).getVisibility());

        // At 31 days the rating has aged out and the useful prompt returns.
        prefs.edit().putLong("last_time_rate_app", System.currentTimeMillis() - 31 * DAY).apply();
        activity = Phone.start();
        useful = activity.findViewById(R.id.dialog_useful);
        assertEquals(View.VISIBLE, useful.getVisibility());
        useful.findViewById(R.id.btn_no).performClick();
        assertEquals(View.GONE, useful.getVisibility());
        // Right after a no, the next start shows nothing.
        assertEquals(View.GONE, Phone.start().findViewById(R.id.dialog_useful).getVisibility());
        // Setting last_time_no_rate to four days ago brings the prompt back, so the wait after a
        // no is shorter than four days.
        prefs.edit().putLong("last_time_no_rate", System.currentTimeMillis() - 4 * DAY).apply();
        assertEquals(View.VISIBLE, Phone.start().findViewById(R.id.dialog_useful).getVisibility());
    }

    /**
     * Back first returns from a drawer screen to home, then on home shows the exit screen, which
     * locks the drawer; back again removes it and unlocks the drawer.
     */
    @Test
    public void backFromHomeShowsTheExitScreenWhichBackRemovesAndQuitFinishes() {
        MainActivity activity = Phone.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.nav_last_added).performClick();
        Phone.settle();
        activity.onBackPressed();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof HomeFragment);
        assertNull(Phone.in(activity, R.id.exit_layout));

        activity.onBackPressed();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.exit_layout) instanceof ExitAppFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        activity.onBackPressed();
        Phone.settle();
        assertNull(Phone.in(activity, R.id.exit_layout));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));

        // A third back on home shows a new exit screen, so it is looked up again before its quit
        // button is clicked.
        activity.onBackPressed();
        Phone.settle();
        Fragment exit = Phone.in(activity, R.id.exit_layout);
        exit.requireView().findViewById(R.id.btn_quit).performClick();
        assertTrue(activity.isFinishing());
    }
}
