/*
 * Covers the library's tabs: the All music list with its sort dialog and shuffle, album and artist
 * listings, album menu actions, album art replacement, and each tab's empty text. Every test
 * starts the app through Phone and reads the adapter of the list on a chosen tab, with PlayerState
 * as the shared record of what the player was told to play. One test holds AsyncTask work in a
 * list so an album shuffle can only finish after the activity is recreated. Another deletes every
 * audio row before start so each tab shows its empty text.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    @Test
    public void tabsListTheLibrarySortAndShuffle() throws Exception {
        MainActivity activity = Phone.launch();
        View all = Phone.tab(activity, 0);
        RecyclerView songs = Phone.list(all);
        // All music lists the five fixture songs.
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 5);

        all.findViewById(R.id.btn_sort).performClick();
        // The sort options live in a plain Dialog, reached through ShadowDialog rather than a
        // fragment; choosing one reorders the rows in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_by_newest_date).performClick();
        assertEquals(Arrays.asList("Lantern Walk", "Slow River", "Blue Harbor", "City Rain", "Morning Light"),
                Phone.texts(songs, R.id.song_title));

        // Clearing started services first makes getNextStartedService return the intent sent by
        // the shuffle tap, not one left over from launch.
        shadowOf(activity.getApplication()).clearStartedServices();
        all.findViewById(R.id.tv_shuffle).performClick();
        Phone.settle();
        assertTrue(PlayerState.shuffle);
        // Shuffle from All music queues all five songs.
        assertEquals(5, PlayerState.queue.size());
        assertEquals("action_play_shuffle", shadowOf(activity.getApplication()).getNextStartedService().getAction());

        RecyclerView albums = Phone.list(Phone.tab(activity, 1));
        Phone.waitFor(() -> albums.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Evening Sets", "First Steps", "Harbor Songs", "Lantern Walk"),
                Phone.texts(albums, R.id.album_title));
        // Row 1 is First Steps. Its shuffle replaces the five-song queue with that album's two
        // songs, so waiting for size 2 marks the switch.
        Phone.row(albums, 1).findViewById(R.id.btn_more).performClick();
        Phone.choose(activity, R.id.btn_shuffle);
        Phone.waitFor(() -> PlayerState.queue.size() == 2);
        assertEquals(Arrays.asList("City Rain", "Morning Light"),
                Arrays.asList(PlayerState.queue.get(0).getTitle(), PlayerState.queue.get(1).getTitle()));
        RecyclerView artists = Phone.list(Phone.tab(activity, 2));
        Phone.waitFor(() -> artists.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Aria Stone", "Mila Grey", "Northwind Trio"), Phone.texts(artists, R.id.artist_title));
        // Tabs 3 and 4 start empty here, so only their empty text is checked.
        for (int tab = 3; tab <= 4; tab++) {
            TextView empty = Phone.tab(activity, tab).findViewById(R.id.text_no_item);
            Phone.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
        }
    }

    @Test
    public void anAlbumActionEndingAfterARotationIsDropped() throws Exception {
        MainActivity activity = Phone.launch();
        RecyclerView albums = Phone.list(Phone.tab(activity, 1));
        Phone.waitFor(() -> albums.getAdapter().getItemCount() > 0);
        List<Runnable> held = new ArrayList<>();
        // Each task the AsyncTask executor would run is kept in held instead, so the album action
        // cannot finish before the recreate.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Phone.row(albums, 1).findViewById(R.id.btn_more).performClick();
        Phone.choose(activity, R.id.btn_shuffle);
        activity.recreate();
        // The held work runs only after the activity was recreated; an empty queue shows its
        // result was dropped rather than played.
        held.forEach(Runnable::run);
        Phone.settle();
        assertTrue(PlayerState.queue.isEmpty());
    }

    @Test
    public void anAlbumsArtChangesToAPickedImage() throws Exception {
        MainActivity activity = Phone.launch();
        RecyclerView albums = Phone.list(Phone.tab(activity, 1));
        Phone.waitFor(() -> albums.getAdapter().getItemCount() > 0);
        long albumId = MediaQueries.getAlbums(activity).get(0).getId();
        // The first album starts without art, so any art found later can only come from the pick.
        assertNull(MediaQueries.getAlbumArtBitmap(activity, albumId));
        File image = new File(activity.getCacheDir(), "cover.png");
        try (OutputStream out = new FileOutputStream(image)) {
            // A 60 by 40 image, a 3:2 shape, written as PNG so the picker returns a real file to
            // decode.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Phone.row(albums, 0).findViewById(R.id.btn_more).performClick();
        Phone.choose(activity, R.id.btn_change_album_art);
        // Changing art starts a GET_CONTENT picker for a result, and the shadow hands back the
        // written file as if it had been chosen.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Phone.settle();
        // Decoded to the screen's width, keeping the picture's shape.
        Bitmap art = MediaQueries.getAlbumArtBitmap(activity, albumId);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, art.getWidth());
        // Width is the screen width, and height keeps the 40/60 ratio with integer division: a 480
        // pixel wide screen gives 480 * 2 / 3 = 320.
        assertEquals(art.getWidth() * 2 / 3, art.getHeight());
    }

    @Test
    public void anEmptyLibraryShowsEachTabsEmptyText() throws Exception {
        Device.setUp(RuntimeEnvironment.getApplication());
        // A null selection deletes every row of external audio, so the app starts with no songs at
        // all.
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        MainActivity activity = Phone.start();
        String[] texts = {activity.getString(R.string.no_have_song), activity.getString(R.string.no_have_album),
                activity.getString(R.string.no_have_artist), activity.getString(R.string.no_have_playlist)};
        // The four tabs, in order, show the songs, albums, artists and playlists empty strings.
        for (int tab = 0; tab < texts.length; tab++) {
            TextView empty = Phone.tab(activity, tab).findViewById(R.id.text_no_item);
            Phone.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(texts[tab], empty.getText().toString());
        }
    }
}
