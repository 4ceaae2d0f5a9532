/*
 * Runs each action of a song's overflow menu in All music and checks where it lands. The targets
 * are the queue, a details dialog, the ringtone editor, a share chooser, the system ringtone, and
 * deletion from both the media store and the play history. act opens a row's menu and picks a
 * button. song looks up a song by exact title in the media store and fails the test with that
 * title when none matches. The test sets activity and songs before either helper is used.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.ringdroid.RingdroidEditActivity;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class SongActionsTest {
    private MainActivity activity;
    private RecyclerView songs;

    private void act(int row, int buttonId) {
        Phone.row(songs, row).findViewById(R.id.more_action).performClick();
        Phone.choose(activity, buttonId);
    }

    private Song song(String title) {
        for (Song song : MediaQueries.querySongs(activity, null)) if (song.getTitle().equals(title)) return song;
        throw new AssertionError(title);
    }

    @Test
    public void songActionsReachTheQueueTheLibraryAndOtherApps() throws Exception {
        activity = Phone.launch();
        songs = Phone.list(Phone.tab(activity, 0));
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 5);
        // Tapping row 0 starts playback, and the wait ends once Blue Harbor is the current song.
        Phone.row(songs, 0).findViewById(R.id.item_song).performClick();
        Phone.waitFor(() -> PlayerState.currentSongId == song("Blue Harbor").getId());

        // Row 3 is Morning Light. Play-next puts it right after the current song and records that
        // index as the first entry of queuePositions.
        act(3, R.id.btn_play_next);
        assertEquals("Morning Light", PlayerState.queue.get(PlayerState.queuePosition + 1).getTitle());
        assertEquals(Integer.valueOf(PlayerState.queuePosition + 1), PlayerState.queuePositions.get(0));

        act(2, R.id.btn_details);
        // Row 2 is Lantern Walk, and its details dialog shows that title.
        assertEquals("Lantern Walk", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());

        act(1, R.id.btn_cut);
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), cut.getComponent().getClassName());
        // The editor gets the song's file path in the file_path extra; row 1 is City Rain.
        assertEquals(song("City Rain").getPath(), cut.getStringExtra("file_path"));

        act(1, R.id.btn_send);
        // Sharing starts a chooser, and its EXTRA_INTENT holds the SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        act(4, R.id.btn_set_as_ringtone);
        // Row 4, Slow River, becomes the default ringtone as its audio content uri with the id
        // appended.
        assertEquals(ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song("Slow River").getId()),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // History is kept as comma-terminated ids. It is seeded as "1", then the deleted id twice.
        // With an id of 3 that reads "13,3,", and the delete must leave "13,". Only whole ids are
        // removed, so the entry ending in the same digits stays.
        String deleted = song("Lantern Walk").getId() + ",";
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(activity);
        prefs.edit().putString("pref_list_history", "1" + deleted + deleted).apply();
        act(2, R.id.btn_delete);
        Phone.confirm();
        // Four rows remain in the same title order, without Lantern Walk, and the media store
        // agrees.
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Blue Harbor", "City Rain", "Morning Light", "Slow River"),
                Phone.texts(songs, R.id.song_title));
        assertEquals(4, MediaQueries.querySongs(activity, null).size());
        assertEquals("1" + deleted, prefs.getString("pref_list_history", ""));
    }
}
