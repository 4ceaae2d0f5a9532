/*
 * Lists the device's albums in a two-column staggered grid and handles actions on a single album.
 * The overrides are hooks of the MediaListFragment base, which owns the shared songs list.
 * loadData fills albums, showLoading and onDataLoaded switch between the loading, empty and grid
 * views, and runAction and playShuffled work on the album at selectedPosition. Tapping an album
 * opens AlbumDetailFragment. Its overflow button stores the position and opens a
 * PlaylistMenuDialog with this fragment as the callback. A picked image is saved as that album's
 * art, after which the grid cell and the player are refreshed.
 */
package com.dallavan.musicplayer.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.AlbumAdapter;
import com.dallavan.musicplayer.utils.AlbumArtHelper;
import com.dallavan.musicplayer.utils.ImageLoader;
import com.dallavan.musicplayer.utils.MediaPathResolver;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Album;

import viewmodel.SongListViewModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFragment extends MediaListFragment {

    private TextView emptyText;
    private View loadingLayout;
    private List<Album> albums;
    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    private SongListViewModel viewModel;
    /**
     * Index into albums used by art, song-loading and shuffle actions; it is set only in
     * showAlbumMenu.
     */
    private int selectedPosition;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The result, which is null when the user cancels, goes to
     * applyAlbumArt.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            this::applyAlbumArt);

    private void showAlbumMenu(int position) {
        // Stored before the dialog opens, so the later callbacks act on the album whose menu was
        // used.
        selectedPosition = position;
        PlaylistMenuDialog dialog = PlaylistMenuDialog.newInstance(PlaylistMenuDialog.TYPE_ALBUM, this);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }


    @Override
    public void launchImagePicker() {
        // Opens the system content picker limited to image MIME types.
        pickImageLauncher.launch("image/*");
    }

    private void applyAlbumArt(Uri uri) {
        // A null uri means the picker returned nothing. That case and a failed save show the same
        // failure toast.
        if (uri != null) {
            String path = MediaPathResolver.getPathFromUri(getContext(), uri);
            // The display width in pixels is passed to ImageLoader.loadBitmap together with the
            // resolved file path.
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            ImageLoader loader = new ImageLoader(getContext());
            Bitmap bitmap = loader.loadBitmap(path, metrics.widthPixels);
            // albums.get(selectedPosition) assumes the list still holds the album whose menu was
            // opened.
            boolean success = AlbumArtHelper.saveAlbumArt(getContext(), bitmap,
                    albums.get(selectedPosition).getId());
            if (success) {
                // Only the changed cell is rebound. The player is then reset through MainActivity,
                // so the host activity must be a MainActivity or the cast throws.
                adapter.notifyItemChanged(selectedPosition);
                ((MainActivity) requireActivity()).resetPlayerFragment();
            } else ToastUtils.showToast(getContext(), getString(R.string.msg_change_album_art_fail), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.msg_change_album_art_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void initViews(View view) {
        // The adapter is given this same list object, so albums appended later by loadData appear
        // after a notify without replacing the adapter.
        albums = new ArrayList<>();
        adapter = new AlbumAdapter(this, albums, this::openAlbumDetail);
        adapter.setMoreClickListener(this::showAlbumMenu);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);
        emptyText = view.findViewById(R.id.text_no_item);
        loadingLayout = view.findViewById(R.id.loading_layout);
    }

    /**
     * For an album by "Queen" with 14 songs, the subtitle reads "Queen . 14 " plus the
     * num_of_songs string. The artist is also passed on its own so the detail screen can rebuild
     * the subtitle with its own count.
     */
    private void openAlbumDetail(int position) {
        Album album = albums.get(position);
        long albumId = album.getId();
        String albumName = album.getName();
        String albumDetails = album.getArtist() + " . " + album.getSongCount() + " " + getString(R.string.num_of_songs);
        // When the fragment is detached, getActivity() is null and the tap is ignored.
        if (getActivity() != null) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            DetailFragment fragment = AlbumDetailFragment.newInstance(albumId, albumName, albumDetails, album.getArtist());
            // The detail screen replaces the content container and is added to the back stack, so
            // Back returns to this grid.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_layout, fragment)
                    .addToBackStack(null)
                    .commit();
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    @Override
    protected void runAction() {
        songs.clear();
        // The shared songs list is cleared first so songs from a previously selected album are not
        // mixed in. The clause compares album_id with the numeric id of the selected album.
        String clause = "album_id = " + albums.get(selectedPosition).getId();
        songs.addAll(MediaQueries.querySongs(getActivity(), clause));
    }

    @Override
    protected void onDataLoaded() {
        // Hides the loading view, then shows either the empty message or the grid. The album count
        // in the shared view model is updated in both cases, including 0.
        loadingLayout.setVisibility(View.GONE);
        if (albums.isEmpty()) {
            emptyText.setText(R.string.no_have_album);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        viewModel.setAlbumCount(albums.size());
    }

    @Override
    protected void showLoading() {
        emptyText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void playShuffled() {
        // With an empty songs list, only a toast is shown and nothing is played.
        if (songs.isEmpty()) {
            ToastUtils.showToast(requireContext(), R.string.song_list_empty, Toast.LENGTH_SHORT);
        } else {
            // After shuffled playback starts, the parent HomeFragment, when this list is hosted in
            // one, refreshes all its tabs.
            MediaQueries.playShuffled(getActivity(), songs, albums.get(selectedPosition).getId(), 5);
            Fragment parent = getParentFragment();
            if (parent instanceof HomeFragment) {
                ((HomeFragment) parent).refreshAllTabs();
            }
            ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        }
    }

    @Override
    protected void onLibraryChanged() {
        // The grid is rebound only for premium users. For other users, a library change leaves the
        // displayed items as they are.
        if (MyApplication.isPremiumUser()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The rename and delete callbacks do nothing for albums.
     */
    @Override
    public void onRename() {

    }

    @Override
    public void onDelete() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so the album count set in onDataLoaded is
        // shared with other fragments of the same activity that use SongListViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(SongListViewModel.class);
    }

    @Override
    protected void loadData() {
        // Appends without clearing. Each load therefore starts from the fresh list that initViews
        // creates.
        albums.addAll(MediaQueries.getAlbums(getContext()));
    }

    public static AlbumListFragment newInstance() {
        return new AlbumListFragment();
    }

}
