package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

import java.util.Locale;

/**
 * Base fragment for detail screens.
 * <p>
 * The layout has a toolbar (title, back navigation, search entry) and a child
 * container R.id.layout_list_song holding the embedded SongListFragment with the
 * detail's songs.
 * Subclasses call {@link #setupToolbar(View, String, String)} to configure the top bar and
 * {@link #showSongList(SongListFragment)} to embed the song list.  Back navigation is
 * handled by popping the fragment back stack.
 */
public class DetailFragment extends Fragment {

    TextView detailText;

    /**
     * Search replaces the activity's content layout and goes on the back stack, so back returns to
     * this detail screen.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, SearchFragment.newInstance()).addToBackStack(null)
                    .commit();

            return true;
        } else {
            return false;
        }
    }

    private void onShuffleClick(View v) {
        // Shuffle acts only if the child container currently holds a SongListFragment; otherwise
        // the tap does nothing.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).shuffleAll();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    /**
     * Sets up the toolbar with the given title and back-press handler.
     *
     * @param title        Toolbar title
     */
    void setupToolbar(View rootView, String title, String detail) {
        // The layout must supply toolbar, text_detail and btn_shuffle, or the calls below throw a
        // NullPointerException.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(DetailFragment.this::onBackClick);
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(DetailFragment.this::onMenuItemClick);
        // detailText is assigned only here, so setSongCount must not be called before
        // setupToolbar.
        detailText = rootView.findViewById(R.id.text_detail);
        detailText.setText(detail);

        rootView.findViewById(R.id.btn_shuffle).setOnClickListener(DetailFragment.this::onShuffleClick);
    }

    /**
     * Embeds a song list fragment in the layout_list_song container.
     *
     * @param songListFragment the pre-configured SongListFragment to show
     */
    void showSongList(SongListFragment songListFragment) {
        FragmentTransaction childTransaction = getChildFragmentManager().beginTransaction();
        childTransaction.replace(R.id.layout_list_song, songListFragment);
        // commit is asynchronous, so findFragmentById may return null until the transaction runs,
        // and the helpers below then do nothing.
        childTransaction.commit();
    }

    /**
     * This does not reload any data; it only asks the child list to mark the currently playing
     * song.
     */
    public void reloadSongList() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).scrollToPlayingSong();
        }
    }

    /**
     * Reloads the embedded song list from the data source.
     */
    public void refreshSongList() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).loadSongs();
        }
    }

    /**
     * Updates the song list after another screen edits or deletes a song.
     *
     * @param song the changed or deleted song
     * @param isDel  {@code true} if the song was deleted; {@code false} if edited
     */
    public void updateSongInList(Song song, boolean isDel) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if (fragment instanceof SongListFragment) {
            if (isDel) {
                ((SongListFragment) fragment).removeSongFromList(song);
            } else {
                ((SongListFragment) fragment).replaceSongInList(song);
            }
        }
    }

    /**
     * Handles a song message.  Two paths depending on the message payload:
     * <ol>
     *   <li>A song is attached (obj != null): remove it from the embedded list.</li>
     *   <li>No song attached (obj == null): let the embedded list refresh its state.</li>
     * </ol>
     */
    public void onSongEvent(Message message) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if (fragment instanceof SongListFragment) {
            if (message.obj != null) {
                ((SongListFragment) fragment).removeSongFromList((Song) message.obj);
            } else {
                ((SongListFragment) fragment).refreshAfterPlayback();
            }
        }
    }

    /**
     * Back button → pop the fragment back stack.
     */
    private void onBackClick(View v) {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public void setSongCount(int songsCount) {
        // Example: 12 songs gives "12 " followed by the num_of_songs string, with the digits
        // formatted in the default locale.
        detailText.setText(String.format(Locale.getDefault(), "%d %s", songsCount, getString(R.string.num_of_songs)));
    }
}
