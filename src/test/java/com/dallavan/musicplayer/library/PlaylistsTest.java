/*
 * Creates, fills, overwrites, renames and deletes playlists through the song and playlist menus,
 * reading the result on the playlists tab. The test sets activity and songs first, and the helpers
 * depend on both. addToPlaylist opens a song row's menu for its add-to-playlist action, and
 * playlistMenu does the same for a playlist row. playlists renders each playlist row as name:count
 * so whole states compare as one list.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    private MainActivity activity;
    private RecyclerView songs;

    /** Adds the song in the given row of all music to a playlist through the song's menu. */
    private void addToPlaylist(int row) {
        Phone.row(songs, row).findViewById(R.id.more_action).performClick();
        Phone.choose(activity, R.id.btn_add_to_playlist);
    }

    /**
     * Pairs names with counts row by row, keeping only the count text before its first space:
     * "Road" with a count starting "2 " becomes "Road:2". Both lists are read from the same rows,
     * so their indexes line up.
     */
    private List<String> playlists(RecyclerView list) throws InterruptedException {
        Phone.waitFor(() -> list.getVisibility() == View.VISIBLE);
        List<String> names = Phone.texts(list, R.id.playlist_title);
        List<String> counts = Phone.texts(list, R.id.num_of_song);
        for (int i = 0; i < names.size(); i++) names.set(i, names.get(i) + ":" + counts.get(i).split(" ")[0]);
        return names;
    }

    private void playlistMenu(RecyclerView list, int row, int buttonId) {
        Phone.row(list, row).findViewById(R.id.btn_more).performClick();
        Phone.choose(activity, buttonId);
    }

    @Test
    public void playlistsAreCreatedFilledRenamedAndDeleted() throws Exception {
        activity = Phone.launch();
        songs = Phone.list(Phone.tab(activity, 0));
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 5);

        // Song 0 creates Road, and song 1 joins Road through the chooser's first row, the only
        // playlist at that point. Song 2 then creates Gym.
        addToPlaylist(0);
        Phone.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Phone.input("Road");
        addToPlaylist(1);
        RecyclerView chooser = Phone.dialog(activity).requireDialog().findViewById(R.id.rv_playlist);
        Phone.row(chooser, 0).performClick();
        Phone.settle();
        addToPlaylist(2);
        Phone.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Phone.input("Gym");
        RecyclerView list = Phone.list(Phone.tab(activity, 3));
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Road holds the two songs added to it and Gym one.
        assertEquals(Arrays.asList("Gym:1", "Road:2"), playlists(list));

        // A taken name asks before the playlist is overwritten with the one song.
        addToPlaylist(3);
        Phone.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Phone.input("Road");
        // Confirming lets the existing Road be replaced by a playlist holding just the new song.
        Phone.confirm();
        Phone.tab(activity, 3);
        // Waits until the second row's count starts with "1 ", the sign the overwrite has reached
        // the list.
        Phone.waitFor(() -> list.getVisibility() == View.VISIBLE
                && Phone.texts(list, R.id.num_of_song).get(1).startsWith("1 "));
        assertEquals(Arrays.asList("Gym:1", "Road:1"), playlists(list));

        // A rename to a name already taken is refused with the playlist_exist toast and changes
        // nothing. The rename to an unused name then succeeds in place, leaving the row where it
        // was.
        playlistMenu(list, 1, R.id.btn_rename);
        Phone.input("Gym");
        assertEquals(activity.getString(R.string.playlist_exist), ShadowToast.getTextOfLatestToast());
        playlistMenu(list, 1, R.id.btn_rename);
        Phone.input("Drive");
        assertEquals(Arrays.asList("Gym:1", "Drive:1"), playlists(list));

        // After the first delete the remaining playlist moves up to row 0, so row 0 is deleted
        // twice.
        playlistMenu(list, 0, R.id.btn_delete);
        Phone.confirm();
        playlistMenu(list, 0, R.id.btn_delete);
        Phone.confirm();
        assertEquals(Collections.emptyList(), playlists(list));
        assertEquals(View.VISIBLE, Phone.tab(activity, 3).findViewById(R.id.text_no_item).getVisibility());
    }
}
