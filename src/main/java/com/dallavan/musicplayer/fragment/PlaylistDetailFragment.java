package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Fragment for viewing and managing the songs in a single playlist.
 * <p>
 * Receives {@code playlistId}, {@code playlistName}, and {@code playlistDetail} via
 * arguments.  Creates a {@link SongListFragment} (type + playlist name and ID) and
 * embeds it in the songs container.
 * <p>
 * The "add songs" button opens {@link ChooseTracksFragment}; when a fragment result
 * {@value #RESULT_ADD_TO_PLAYLIST} reports success, the song list is reloaded.
 */
public class PlaylistDetailFragment extends DetailFragment {

    /**
     * Argument keys shared between newInstance and onViewCreated; both must use the same strings.
     */
    private static final String ARG_PLAYLIST_NAME = "playlistName";
    private static final String ARG_PLAYLIST_ID = "playlistId";
    private static final String ARG_PLAYLIST_DETAIL = "playlistDetail";

    public static final String RESULT_ADD_TO_PLAYLIST = "addToPlaylist";

    private void onAddToPlaylistResult(String requestKey, Bundle bundle) {
        // The result is reloaded only when the sender set add_to_success; other results on this
        // key are ignored.
        if (bundle.getBoolean("add_to_success")) {
            refreshSongList();
        }
    }

    /**
     * Adds {@link ChooseTracksFragment} for this playlist on top of the main layout
     * so the user can add songs.
     */
    private void openAddSongsScreen(long playlistId, View v) {
        // add, not replace, keeps this detail screen beneath the picker, and the back stack entry
        // lets back return to it.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_layout, ChooseTracksFragment.newInstanceForPlaylist(playlistId)).addToBackStack(null).commit();
    }

    /**
     * Creates a new instance with the given playlist metadata bundled as arguments.
     *
     * @param playlistId     the ID of the playlist
     * @param playlistName   display name shown in the toolbar
     * @param playlistDetail shown in the detail text area
     */
    public static PlaylistDetailFragment newInstance(long playlistId, String playlistName, String playlistDetail) {
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_PLAYLIST_ID, playlistId);
        bundle.putString(ARG_PLAYLIST_NAME, playlistName);
        bundle.putString(ARG_PLAYLIST_DETAIL, playlistDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered on the activity's manager because ChooseTracksFragment is added
        // there, not as a child; passing this as owner removes it when this fragment is destroyed.
        getActivity().getSupportFragmentManager().setFragmentResultListener(RESULT_ADD_TO_PLAYLIST, this, this::onAddToPlaylistResult);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playlist_detail, container, false);
    }

    /**
     * Sets up the shared {@link #setupToolbar} header, sets a default thumbnail,
     * embeds the song list in {@link SongListFragment}, and registers the add-songs button.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is assumed non-null, so this fragment must be created through newInstance.
        String playlistName = getArguments().getString(ARG_PLAYLIST_NAME);
        long playlistId = getArguments().getLong(ARG_PLAYLIST_ID);
        setupToolbar(view, playlistName, getArguments().getString(ARG_PLAYLIST_DETAIL));
        ((ImageView) view.findViewById(R.id.thumbnail)).setImageResource(R.drawable.ic_playlist_default_2);

        // Type 3 is passed unchanged to SongListFragment, together with the playlist name and id.
        SongListFragment songListFragment = SongListFragment.newSongListFragment(3, playlistName, playlistId);
        showSongList(songListFragment);

        view.findViewById(R.id.btn_add).setOnClickListener(v -> PlaylistDetailFragment.this.openAddSongsScreen(playlistId, v));

        AnalyticsUtils.logEvent("on_screen_playlist_detail");
    }
}
