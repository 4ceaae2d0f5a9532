/*
 * Lists the device playlists returned by MediaQueries in a RecyclerView and lets the user open,
 * rename, delete or shuffle-play one. The loadData, showLoading, onDataLoaded and runAction
 * overrides feed the inherited MediaListFragment flow: the playlists list is refilled and the
 * loading, empty or list view is shown. A tap opens PlaylistDetailFragment. The more button
 * records selectedIndex and opens a PlaylistMenuDialog. That dialog calls back into onRename,
 * onDelete and the inherited actions, and all of them act on the playlist at selectedIndex.
 */
package com.dallavan.musicplayer.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.PlaylistAdapter;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Playlist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends MediaListFragment {

    /**
     * Created once in initViews and passed to the adapter. loadData and deletePlaylist change this
     * same object in place rather than assigning a new list, then call notifyDataSetChanged.
     */
    private List<Playlist> playlists;
    private RecyclerView recyclerView;
    private PlaylistAdapter adapter;
    private TextView emptyText;
    private View loadingLayout;
    /**
     * Set by showPlaylistMenu and read by runAction, playShuffled, rename and delete, so those must
     * follow a menu pick while the list is unchanged.
     */
    private int selectedIndex;

    @Override
    protected void loadData() {
        // Clearing first keeps a reload from appending duplicates onto the previous results.
        playlists.clear();
        List<Playlist> playlistList = MediaQueries.getAllPlaylists(getContext());
        playlists.addAll(playlistList);
    }

    @Override
    protected void initViews(View rootView) {
        playlists = new ArrayList<>();

        // The click position goes straight to openPlaylist, which uses it as an index into
        // playlists.
        adapter = new PlaylistAdapter(getActivity(), playlists, 1,
                position -> PlaylistFragment.this.openPlaylist(position));

        // The more button only records the position and opens the menu. The chosen action runs
        // later against that stored index.
        adapter.setMoreClickListener(position -> PlaylistFragment.this.showPlaylistMenu(position));

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        emptyText = rootView.findViewById(R.id.text_no_item);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
    }

    @Override
    protected void runAction() {
        // Replaces the inherited songs list with the tracks of the selected playlist, looked up by
        // its id. selectedIndex must still be a valid index into playlists.
        songs.clear();
        songs.addAll(MediaQueries.getPlaylistSongs(
                getActivity(),
                playlists.get(selectedIndex).getId()
        ));
    }

    @Override
    protected void onDataLoaded() {
        loadingLayout.setVisibility(View.GONE);
        // When empty, the recycler view keeps the GONE state that showLoading gave it, so only the
        // message shows.
        if (playlists.isEmpty()) {
            emptyText.setText(R.string.no_have_playlist);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void showLoading() {
        // Hides both the empty message and the list, so only the loading layout is visible until
        // onDataLoaded runs.
        emptyText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void playShuffled() {
        // songs is filled by runAction. If the playlist has no tracks, a toast is shown and
        // nothing is played.
        if (songs.isEmpty()) {
            ToastUtils.showToast(requireContext(), R.string.song_list_empty, Toast.LENGTH_SHORT);
            return;
        }
        MediaQueries.playShuffled(getActivity(), songs,
                playlists.get(selectedIndex).getId(),
                3);

        // The favourites tab is refreshed only when this fragment is nested inside a HomeFragment.
        // Any other parent is skipped.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeFragment) {
            ((HomeFragment) parentFragment).refreshFavoritesTab();
        }

        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
    }

    @Override
    protected void onLibraryChanged() {
        // For non-premium users the list is not redrawn when the library changes.
        if (!MyApplication.isPremiumUser()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void openPlaylist(int index) {
        Playlist playlist = playlists.get(index);
        long id = playlist.getId();
        String title = playlist.getName();
        // Builds the subtitle from the count, for example 12 tracks gives "12 " followed by the
        // num_of_songs string.
        String songCount = playlist.getSongCount() + " " + getString(R.string.num_of_songs);

        // The detail screen replaces content_layout and is added to the back stack, so Back
        // returns to this list. Nothing happens if the fragment is detached.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_layout, PlaylistDetailFragment.newInstance(id, title, songCount))
                    .addToBackStack(null)
                    .commit();
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    public static PlaylistFragment newInstance() {
        return new PlaylistFragment();
    }

    private void showPlaylistMenu(int position) {
        selectedIndex = position;
        // This fragment is passed as the dialog's callback target, which is how onRename and
        // onDelete are reached.
        PlaylistMenuDialog dialog = PlaylistMenuDialog.newInstance(PlaylistMenuDialog.TYPE_PLAYLIST, this);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onRename() {
        // The input dialog is prefilled with the current name, and the entered text is handed to
        // renamePlaylist.
        DialogUtils.showInputDialog(
                getContext(),
                getString(R.string.rename),
                playlists.get(selectedIndex).getName(),
                getString(R.string.msg_song_title_empty),
                this::renamePlaylist
        );
    }

    private void renamePlaylist(String newName) {
        // The match is exact and case-sensitive and covers every playlist, the selected one
        // included. Re-entering the unchanged name therefore shows the exists toast.
        for (Playlist playlist : playlists) {
            if (playlist.getName().equals(newName)) {
                ToastUtils.showToast(getContext(), R.string.playlist_exist, Toast.LENGTH_SHORT);
                return;
            }
        }

        int affected = MediaQueries.renamePlaylist(
                getContext(),
                playlists.get(selectedIndex).getId(),
                newName
        );
        // The in-memory name changes only when the store reports at least one affected row, so the
        // list keeps matching storage.
        if (affected > 0) {
            playlists.get(selectedIndex).setName(newName);
            adapter.notifyDataSetChanged();
            ToastUtils.showToast(getContext(), getString(R.string.msg_rename_playlist_success), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.msg_rename_playlist_failed), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDelete() {
        // Deletion runs only if the user confirms, through deletePlaylist.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.delete), getString(R.string.msg_confirm_delete_playlist), this::deletePlaylist);
    }

    private void deletePlaylist() {
        int deleted = MediaQueries.deletePlaylist(
                getActivity(),
                playlists.get(selectedIndex).getId()
        );
        if (deleted > 0) {
            // selectedIndex is an int, so remove(int) removes by position, not by object.
            playlists.remove(selectedIndex);
            adapter.notifyDataSetChanged();
            // Once the last playlist is gone, the empty message is shown in place of the list.
            if (playlists.isEmpty()) {
                emptyText.setText(R.string.no_have_playlist);
                emptyText.setVisibility(View.VISIBLE);
            }
            ToastUtils.showToast(getActivity(), getString(R.string.msg_delete_playlist_success), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.msg_delete_playlist_failed), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onHidden() {

    }
}
