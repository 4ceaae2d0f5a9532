package com.dallavan.musicplayer.library;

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
        Library.row(songs, row).findViewById(R.id.more_action).performClick();
        Library.choose(activity, R.id.btn_add_to_playlist);
    }

    private List<String> playlists(RecyclerView list) throws InterruptedException {
        Library.waitFor(() -> list.getVisibility() == View.VISIBLE);
        List<String> names = Library.texts(list, R.id.playlist_title);
        List<String> counts = Library.texts(list, R.id.num_of_song);
        for (int i = 0; i < names.size(); i++) names.set(i, names.get(i) + ":" + counts.get(i).split(" ")[0]);
        return names;
    }

    private void playlistMenu(RecyclerView list, int row, int buttonId) {
        Library.row(list, row).findViewById(R.id.btn_more).performClick();
        Library.choose(activity, buttonId);
    }

    @Test
    public void playlistsAreCreatedFilledRenamedAndDeleted() throws Exception {
        activity = Library.launch();
        songs = Library.list(Library.tab(activity, 0));
        Library.waitFor(() -> songs.getAdapter().getItemCount() == 5);

        addToPlaylist(0);
        Library.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Library.input("Road");
        addToPlaylist(1);
        RecyclerView chooser = Library.dialog(activity).requireDialog().findViewById(R.id.rv_playlist);
        Library.row(chooser, 0).performClick();
        Library.settle();
        addToPlaylist(2);
        Library.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Library.input("Gym");
        RecyclerView list = Library.list(Library.tab(activity, 3));
        Library.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Gym:1", "Road:2"), playlists(list));

        // A taken name asks before the playlist is overwritten with the one song.
        addToPlaylist(3);
        Library.dialog(activity).requireDialog().findViewById(R.id.create_new).performClick();
        Library.input("Road");
        Library.confirm();
        Library.tab(activity, 3);
        Library.waitFor(() -> Library.texts(list, R.id.num_of_song).get(1).startsWith("1 "));
        assertEquals(Arrays.asList("Gym:1", "Road:1"), playlists(list));

        playlistMenu(list, 1, R.id.btn_rename);
        Library.input("Gym");
        assertEquals(activity.getString(R.string.playlist_exist), ShadowToast.getTextOfLatestToast());
        playlistMenu(list, 1, R.id.btn_rename);
        Library.input("Drive");
        assertEquals(Arrays.asList("Gym:1", "Drive:1"), playlists(list));

        playlistMenu(list, 0, R.id.btn_delete);
        Library.confirm();
        playlistMenu(list, 0, R.id.btn_delete);
        Library.confirm();
        assertEquals(Collections.emptyList(), playlists(list));
        assertEquals(View.VISIBLE, Library.tab(activity, 3).findViewById(R.id.text_no_item).getVisibility());
    }
}
