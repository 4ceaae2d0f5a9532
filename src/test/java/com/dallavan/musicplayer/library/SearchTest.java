/*
 * Exercises the search screen opened over content_layout, whose pager has a Recent page at
 * position 0 and a device or audiobook page at position 1. page reaches a pager page through the
 * child fragment tagged "f" + position, the tag FragmentStateAdapter gives by default, and returns
 * its recycler_view. The tests cover filtering by title or artist, and the Recent list after a
 * song is played from search. They also cover the empty state without media access and search
 * opened from the audiobooks screen.
 */
package com.dallavan.musicplayer.library;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.SearchFragment;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import model.Song;
import viewmodel.AudiobookViewModel;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The page fragment and its view must already exist; findFragmentByTag gives null and
     * requireView throws otherwise.
     */
    private static RecyclerView page(Fragment search, int position) {
        return search.getChildFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(R.id.recycler_view);
    }

    @Test
    public void searchFiltersByTitleOrArtistAndRemembersAPlayedHit() throws Exception {
        MainActivity activity = Phone.launch();
        activity.findViewById(R.id.btn_search).performClick();
        Phone.settle();
        Fragment search = Phone.in(activity, R.id.content_layout);
        SearchView query = search.requireView().findViewById(R.id.search);
        // Nothing was played from search yet: the empty Recent tab hands over to the device tab.
        Phone.waitFor(() -> page(search, 1).getAdapter().getItemCount() == 6);
        ViewPager2 pager = search.requireView().findViewById(R.id.view_pager);
        // Position 1 is current, confirming the handover from the empty Recent page.
        assertEquals(1, pager.getCurrentItem());

        // Lower-case "northwind" matches the artist of two songs, and "RAIN" matches the title
        // City Rain, so matching ignores case and covers both title and artist.
        query.setQuery("northwind", false);
        assertEquals(Arrays.asList("Blue Harbor", "Slow River"), Phone.texts(page(search, 1), R.id.song_title));
        query.setQuery("RAIN", false);
        assertEquals(Collections.singletonList("City Rain"), Phone.texts(page(search, 1), R.id.song_title));

        // Tapping a hit plays it and leaves the search screen.
        page(search, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Phone.settle();
        assertEquals("City Rain", PlayerState.queue.get(PlayerState.queuePosition).getTitle());
        assertFalse(Phone.in(activity, R.id.content_layout) instanceof SearchFragment);

        activity.findViewById(R.id.btn_search).performClick();
        Phone.settle();
        Fragment again = Phone.in(activity, R.id.content_layout);
        // Reopened search starts on Recent, whose single row is the song just played from search.
        Phone.waitFor(() -> page(again, 0).getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("City Rain"), Phone.texts(page(again, 0), R.id.song_title));
    }

    @Test
    public void searchWithoutMediaAccessShowsNoSongs() throws Exception {
        MainActivity activity = Phone.launch();
        // Access is removed after launch, so only the search screen's own load finds it missing.
        Phone.revokeMediaAccess();
        activity.findViewById(R.id.btn_search).performClick();
        Phone.settle();
        View device = Phone.in(activity, R.id.content_layout).getChildFragmentManager().findFragmentByTag("f1").requireView();
        Phone.waitFor(() -> device.findViewById(R.id.text_no_item).getVisibility() == View.VISIBLE);
        // Once the empty text shows, the loading layout must be hidden.
        assertEquals(View.GONE, device.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void audiobookSearchOpensOnTheAudiobooks() throws Exception {
        MainActivity activity = Phone.launch();
        // The fourth song of the unfiltered query becomes the only audiobook.
        Song book = MediaQueries.querySongs(activity, null).get(3);
        new androidx.lifecycle.ViewModelProvider(activity).get(AudiobookViewModel.class).addSongsToAudiobooks(book);
        activity.findViewById(R.id.nav_audiobooks).performClick();
        Phone.settle();
        Toolbar toolbar = Phone.screenIn(activity, R.id.content_layout).findViewById(R.id.toolbar);
        // The search item only becomes visible once the audiobooks screen has set up its toolbar,
        // so the test waits before invoking it.
        Phone.waitFor(() -> toolbar.getMenu().findItem(R.id.action_search).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        Phone.settle();
        Fragment search = Phone.in(activity, R.id.content_layout);
        // Page 1 now lists audiobooks: its one row is the added book, and its tab is labelled with
        // the audio_books string.
        Phone.waitFor(() -> page(search, 1).getAdapter().getItemCount() == 1);
        assertEquals(1, ((ViewPager2) search.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Collections.singletonList(book.getTitle()), Phone.texts(page(search, 1), R.id.song_title));
        View tab = ((com.google.android.material.tabs.TabLayout) search.requireView().findViewById(R.id.tab_layout))
                .getTabAt(1).getCustomView();
        assertEquals(activity.getString(R.string.audio_books), ((TextView) tab.findViewById(R.id.tv_name)).getText());
    }
}
