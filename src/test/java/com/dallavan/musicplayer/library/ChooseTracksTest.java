/*
 * Drives the track picker reached from a playlist's detail screen, end to end. A song is put into
 * the playlist "Road trip" directly through MediaQueries. The playlist is then opened from the
 * fourth tab, and its add button opens the picker over main_layout. The search filter narrows the
 * picker's rows, select-all picks what is shown, and the choose button adds those songs and closes
 * the picker. The second half withdraws media access to check two things: a failed add closes the
 * picker with a toast, and a reopened picker shows its empty text with no spinner.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.ChooseTracksFragment;
import com.dallavan.musicplayer.fragment.PlaylistDetailFragment;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class ChooseTracksTest {

    @Test
    public void thePickerAddsManySongsToAPlaylist() throws Exception {
        MainActivity activity = Phone.launch();
        // The fixture library holds a song titled Lantern Walk, and index 0 takes the first match.
        Song lantern = MediaQueries.querySongs(activity, "title = 'Lantern Walk'").get(0);
        MediaQueries.addSongToPlaylistByName(activity, "Road trip", lantern.getId());
        RecyclerView playlists = Phone.list(Phone.tab(activity, 3));
        // Only the playlist just created exists, so one row is expected before it is tapped.
        Phone.waitFor(() -> playlists.getAdapter().getItemCount() == 1);
        Phone.row(playlists, 0).findViewById(R.id.item_playlist).performClick();
        Phone.settle();
        assertTrue(Phone.in(activity, R.id.content_layout) instanceof PlaylistDetailFragment);
        View detail = Phone.in(activity, R.id.content_layout).requireView();
        RecyclerView songs = detail.findViewById(R.id.rv_list_songs);
        // The detail list may have no adapter when the screen first appears, hence the null check;
        // its one row is the seeded song.
        Phone.waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.btn_add).performClick();
        Phone.settle();
        ChooseTracksFragment picker = (ChooseTracksFragment) Phone.in(activity, R.id.main_layout);
        View pickerView = picker.requireView();
        RecyclerView choices = pickerView.findViewById(R.id.rv_list_songs);
        // The picker opens unfiltered, so every candidate row is listed before the search narrows
        // it.
        Phone.waitFor(() -> choices.getAdapter().getItemCount() == 6);
        SearchView search = (SearchView) ((Toolbar) pickerView.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        search.setQuery("aria", false);
        // Typing "aria" leaves two rows, which the final check shows are Morning Light and City
        // Rain.
        Phone.waitFor(() -> choices.getAdapter().getItemCount() == 2);
        pickerView.findViewById(R.id.select_all).performClick();
        TextView choose = pickerView.findViewById(R.id.btn_choose);
        // The button label counts the selection, so two filtered rows selected give "Add 2
        // tracks".
        assertEquals("Add 2 tracks", choose.getText().toString());

        // This back press is taken by the picker itself rather than removing it, as the next
        // assertion checks, so the selection is still there for the choose click.
        picker.handleBack();
        assertEquals(picker, Phone.in(activity, R.id.main_layout));
        choose.performClick();
        // One seeded song plus two picked ones gives three rows, and by then the picker is gone
        // from main_layout.
        Phone.waitFor(() -> songs.getAdapter().getItemCount() == 3);
        assertEquals(null, Phone.in(activity, R.id.main_layout));
        // Compared as sets, so the playlist's row order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Lantern Walk", "Morning Light", "City Rain")),
                new HashSet<>(Phone.texts(songs, R.id.song_title)));

        // Without media access an add fails and says so, and the picker lists no songs.
        detail.findViewById(R.id.btn_add).performClick();
        Phone.settle();
        View second = Phone.in(activity, R.id.main_layout).requireView();
        RecyclerView list = second.findViewById(R.id.rv_list_songs);
        // A newly opened picker starts unfiltered again, with all six rows.
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 6);
        Phone.row(list, 3).findViewById(R.id.item_song).performClick();
        // Access is withdrawn after a row is picked but before choose, so the failure comes from
        // the add itself, not from loading the list.
        Phone.revokeMediaAccess();
        second.findViewById(R.id.btn_choose).performClick();
        Phone.waitFor(() -> Phone.in(activity, R.id.main_layout) == null);
        assertEquals(activity.getString(R.string.msg_add_to_playlist_failed), ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btn_add).performClick();
        Phone.settle();
        View third = Phone.in(activity, R.id.main_layout).requireView();
        // With access still withdrawn, the third picker's load ends on text_no_item, and the
        // progress bar must be hidden rather than left showing.
        Phone.waitFor(() -> third.findViewById(R.id.text_no_item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, third.findViewById(R.id.progress_bar).getVisibility());
    }
}
