/*
 * Opens album and artist detail screens from the library tabs and checks that their song lists,
 * header text and actions feed the shared PlayerState. songList waits until the detail fragment in
 * content_layout has filled its list. titles turns a queue into a title set for order-free
 * comparison. songAction opens a row's overflow menu and clicks a button in the dialog fragment it
 * shows. The album's shuffle sets the queue to exactly its songs, and the artist's play-next and
 * add-to-queue then grow that same queue.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.AlbumDetailFragment;
import com.dallavan.musicplayer.fragment.ArtistDetailFragment;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Returns the song list of whatever fragment is in content_layout once its adapter is set and
     * non-empty, so a detail screen must already be open.
     */
    private static RecyclerView songList(MainActivity activity) throws InterruptedException {
        View detail = Phone.in(activity, R.id.content_layout).requireView();
        RecyclerView list = detail.findViewById(R.id.rv_list_songs);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static Set<String> titles(List<Song> songs) {
        Set<String> titles = new HashSet<>();
        for (Song song : songs) titles.add(song.getTitle());
        return titles;
    }

    /**
     * Clicks more_action on the row at the given adapter position, then clicks the view with id
     * action inside every DialogFragment's dialog. findViewHolderForAdapterPosition gives null for
     * a row not laid out, so the row must be on screen. The settle after each click lets the
     * dialog appear, then lets the action run.
     */
    private static void songAction(MainActivity activity, RecyclerView list, int row, int action) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.more_action).performClick();
        Phone.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).requireDialog().findViewById(action).performClick();
        }
        Phone.settle();
    }

    @Test
    public void albumAndArtistDetailsListTheirSongsToShufflePlayNextAndQueue() throws Exception {
        MainActivity activity = Phone.launch();
        RecyclerView albums = Phone.list(Phone.tab(activity, 1));
        Phone.waitFor(() -> albums.getAdapter().getItemCount() == 4);
        Phone.row(albums, 1).findViewById(R.id.item_album).performClick();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof AlbumDetailFragment);
        RecyclerView album = songList(activity);
        Set<String> albumSongs = new HashSet<>(Arrays.asList("Morning Light", "City Rain"));
        assertEquals(albumSongs, new HashSet<>(Phone.texts(album, R.id.song_title)));
        View albumView = Phone.in(activity, R.id.content_layout).requireView();
        // The header joins artist and song count: Aria Stone with two songs reads "Aria Stone . 2
        // songs".
        assertEquals("Aria Stone . 2 songs", ((TextView) albumView.findViewById(R.id.text_detail)).getText().toString());

        albumView.findViewById(R.id.btn_shuffle).performClick();
        // Shuffle goes to the player as a command; running the pending commands makes PlayerState
        // reflect it before the checks.
        Phone.runPlayerCommands();
        assertTrue(PlayerState.shuffle);
        assertEquals(albumSongs, titles(PlayerState.queue));

        // Back returns from the album screen to the tabs so the artists tab can be used.
        activity.onBackPressed();
        Phone.settle();
        RecyclerView artists = Phone.list(Phone.tab(activity, 2));
        Phone.waitFor(() -> artists.getAdapter().getItemCount() == 3);
        Phone.row(artists, 2).findViewById(R.id.item_artist).performClick();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof ArtistDetailFragment);
        RecyclerView artist = songList(activity);
        List<String> artistSongs = Phone.texts(artist, R.id.song_title);
        assertEquals(new HashSet<>(Arrays.asList("Blue Harbor", "Slow River")), new HashSet<>(artistSongs));

        // The queue now holds the album's two songs. Play-next puts the artist's first row right
        // after the current position, and add-to-queue appends the second row at the end. That
        // gives 2 + 1 + 1 = 4 entries, with the appended song at index 3.
        songAction(activity, artist, 0, R.id.btn_play_next);
        assertEquals(artistSongs.get(0), PlayerState.queue.get(PlayerState.queuePosition + 1).getTitle());
        songAction(activity, artist, 1, R.id.btn_add_to_queue);
        assertEquals(4, PlayerState.queue.size());
        assertEquals(artistSongs.get(1), PlayerState.queue.get(3).getTitle());
    }
}
