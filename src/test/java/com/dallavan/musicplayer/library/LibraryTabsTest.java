package com.dallavan.musicplayer.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    @Test
    public void tabsListTheLibrarySortAndPlayATappedSong() throws Exception {
        MainActivity activity = Library.launch();
        View all = Library.tab(activity, 0);
        RecyclerView songs = Library.list(all);
        Library.waitFor(() -> songs.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Blue Harbor", "City Rain", "Lantern Walk", "Morning Light", "Slow River"),
                Library.texts(songs, R.id.song_title));

        all.findViewById(R.id.btn_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_by_newest_date).performClick();
        assertEquals(Arrays.asList("Lantern Walk", "Slow River", "Blue Harbor", "City Rain", "Morning Light"),
                Library.texts(songs, R.id.song_title));

        shadowOf(activity.getApplication()).clearStartedServices();
        all.findViewById(R.id.tv_shuffle).performClick();
        Library.settle();
        assertTrue(PlayerState.shuffle);
        assertEquals(5, PlayerState.queue.size());
        assertEquals("action_play_shuffle", shadowOf(activity.getApplication()).getNextStartedService().getAction());

        shadowOf(activity.getApplication()).clearStartedServices();
        Library.row(songs, 1).findViewById(R.id.item_song).performClick();
        Library.waitFor(() -> PlayerState.currentSongId == PlayerState.queue.get(1).getId());
        assertEquals("Slow River", PlayerState.queue.get(PlayerState.queuePosition).getTitle());
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), started.getComponent().getClassName());

        RecyclerView albums = Library.list(Library.tab(activity, 1));
        Library.waitFor(() -> albums.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Evening Sets", "First Steps", "Harbor Songs", "Lantern Walk"),
                Library.texts(albums, R.id.album_title));
        Library.row(albums, 1).findViewById(R.id.btn_more).performClick();
        Library.choose(activity, R.id.btn_shuffle);
        Library.waitFor(() -> PlayerState.queue.size() == 2);
        assertEquals(Arrays.asList("City Rain", "Morning Light"),
                Arrays.asList(PlayerState.queue.get(0).getTitle(), PlayerState.queue.get(1).getTitle()));
        RecyclerView artists = Library.list(Library.tab(activity, 2));
        Library.waitFor(() -> artists.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Aria Stone", "Mila Grey", "Northwind Trio"), Library.texts(artists, R.id.artist_title));
        for (int tab = 3; tab <= 4; tab++) {
            TextView empty = Library.tab(activity, tab).findViewById(R.id.text_no_item);
            Library.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
        }
    }

    @Test
    public void anEmptyLibraryShowsEachTabsEmptyText() throws Exception {
        Device.setUp(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        MainActivity activity = Library.start();
        String[] texts = {activity.getString(R.string.no_have_song), activity.getString(R.string.no_have_album),
                activity.getString(R.string.no_have_artist), activity.getString(R.string.no_have_playlist)};
        for (int tab = 0; tab < texts.length; tab++) {
            TextView empty = Library.tab(activity, tab).findViewById(R.id.text_no_item);
            Library.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(texts[tab], empty.getText().toString());
        }
    }
}
