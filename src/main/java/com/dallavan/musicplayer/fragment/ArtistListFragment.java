/*
 * Lists the device's artists and opens or shuffles one of them. loadData refills the artists list
 * that initViews handed to the adapter. onDataLoaded then swaps the loading view for either the
 * list or an empty message, and publishes the artist count to a view model shared with the
 * activity. A row's more button stores its position in selectedPosition and opens a playlist menu;
 * runAction loads that artist's songs into the inherited songs list, which playShuffled plays. The
 * selection, delete and item-change callbacks do nothing here.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.ArtistAdapter;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.ArtistInfo;

import viewmodel.SongListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistListFragment extends MediaListFragment {
    private RecyclerView recyclerView;
    private ArtistAdapter artistAdapter;
    /**
     * This same list object is given to the adapter, so it has to be cleared and refilled in place
     * after initViews, not reassigned.
     */
    private List<ArtistInfo> artists = new ArrayList<>();
    private SongListViewModel viewModel;
    private TextView emptyText;
    private View loadingLayout;
    private int selectedPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity see the artist count set
        // here.
        viewModel = new ViewModelProvider(getActivity()).get(SongListViewModel.class);
    }

    private void showArtistMenu(int position) {
        // Remembers the row so the later menu actions, runAction and playShuffled, know which
        // artist to use.
        selectedPosition = position;
        PlaylistMenuDialog.newInstance(this)
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    private void openArtist(int position) {
        ArtistInfo artist = artists.get(position);
        long artistId = artist.getId();
        String artistName = artist.getName();
        // Example: an artist with 12 songs gives "12 " followed by the localized song-count label.
        String artistDetail = artist.getSongCount() + " " + getString(R.string.num_of_songs);
        if (getActivity() != null) {
            // Replaces the main content area and adds the change to the back stack, so back
            // returns to this list. The whole step is skipped when the fragment is detached.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, ArtistDetailFragment.newInstance(artistId, artistName, artistDetail)).addToBackStack(null).commit();
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    public static ArtistListFragment newInstance() {
        return new ArtistListFragment();
    }

    @Override
    protected void initViews(View view) {
        // A fresh list is made with each view so the new adapter binds to it. The cast holds
        // because an ArrayList was just assigned.
        artists = new ArrayList<>();
        artistAdapter = new ArtistAdapter(
                this,
                (ArrayList<ArtistInfo>) artists,
                this::openArtist
        );
        artistAdapter.setMoreClickListener(this::showArtistMenu);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(artistAdapter);

        emptyText = view.findViewById(R.id.text_no_item);
        loadingLayout = view.findViewById(R.id.loading_layout);
    }

    @Override
    protected void runAction() {
        songs.clear();
        // Filters by the selected artist's id; for example, id 42 gives the selection "artist_id =
        // 42".
        songs.addAll(MediaQueries.querySongs(getActivity(), "artist_id = " + artists.get(selectedPosition).getId()));
    }


    @Override
    protected void onDataLoaded() {
        loadingLayout.setVisibility(View.GONE);
        if (artists.isEmpty()) {
            emptyText.setText(R.string.no_have_artist);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            artistAdapter.notifyDataSetChanged();
        }
        // Also runs when the list is empty, in which case it sets the count to 0.
        viewModel.setArtistCount(artists.size());
    }

    @Override
    protected void loadData() {
        artists.clear();
        artists.addAll(MediaQueries.getArtists(getContext()));
    }

    @Override
    protected void showLoading() {
        emptyText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void playShuffled() {
        // songs is filled by runAction. If that found nothing, or has not run, only a toast is
        // shown.
        if (songs.isEmpty()){
            ToastUtils.showToast(requireContext(),R.string.song_list_empty, Toast.LENGTH_SHORT);
            return;
        }
        MediaQueries.playShuffled(getActivity(),songs,artists.get(selectedPosition).getId(),4);
        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
    }

    @Override
    public void onItemsChanged() {
        // Nothing
    }

    @Override
    public void onDelete() {
        // Nothing
    }

    @Override
    public void onSelectAll() {
        // Nothing
    }

    @Override
    protected void onLibraryChanged() {
        // Only premium users get a redraw when the library changes.
        if(MyApplication.isPremiumUser()){
            artistAdapter.notifyDataSetChanged();
        }
    }
}
