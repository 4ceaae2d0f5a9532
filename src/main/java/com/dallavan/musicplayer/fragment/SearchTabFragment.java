package com.dallavan.musicplayer.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.PlayingSongAdapter;
import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Song;

import player.control.PlaybackCommands;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab fragment for a single search list type inside {@link SearchFragment}.
 * <p>
 * Display modes (selected via the {@code "search_list_type"} argument):
 * <ul>
 *   <li>0 – songs the user recently searched</li>
 *   <li>2 – songs from the audiobooks database</li>
 *   <li>any other value (default 1) – all songs on the device</li>
 * </ul>
 * <p>
 * Uses {@link PlayingSongAdapter} for song rows, {@link SongActionDialog} for the
 * more-options bottom sheet, and {@link ChoosePlaylistDialog} for adding songs to playlists.
 */
public class SearchTabFragment extends Fragment implements SongActionDialog.SongActionListener, ChoosePlaylistDialog.PlaylistChooserListener {

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * STARTED, which the activity-result API requires; registering later in the lifecycle throws.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onWriteSettingsResult);
    private PlayingSongAdapter songAdapter;
    private RecyclerView recyclerView;
    private View loadingView;
    private View emptyView;
    /**
     * Filtering always rebuilds displayedSongs from this list, so anything missing here cannot
     * reappear after the search text changes.
     */
    private List<Song> allSongs;        // full unfiltered list
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<Song> displayedSongs;  // filtered subset shown in adapter
    private int searchListType = SearchFragment.TAB_DEVICE;
    private Disposable loadDisposable;  // RxJava subscription; disposed in onDestroyView
    private String searchText;
    /**
     * Every song-menu callback reads displayedSongs at this position; if the list is filtered or
     * reloaded while the menu is open, the index may point at a different song or be out of range.
     */
    private int selectedIndex;          // adapter position of the song whose menu is open

    /**
     * Factory method. {@code type} selects which songs the tab shows.
     */
    public static SearchTabFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("search_list_type", type);
        SearchTabFragment fragment = new SearchTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the tab keeps the default type 1 and shows all device songs.
            searchListType = getArguments().getInt("search_list_type");
        }
        loadingView = view.findViewById(R.id.loading_layout);
        emptyView = view.findViewById(R.id.text_no_item);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        allSongs = new ArrayList<>();
        displayedSongs = new ArrayList<>();
        songAdapter = new PlayingSongAdapter(getContext(), displayedSongs, this::playSong);
        songAdapter.setMoreClickListener(this::showSongMenu);
        recyclerView.setAdapter(songAdapter);

        // Clear the search bar focus when the user scrolls the song list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                        getParentFragment() instanceof SearchFragment) {
                    ((SearchFragment) getParentFragment()).clearSearchFocus();
                }
            }
        });

        loadSongs();
    }

    /**
     * Loads songs asynchronously off the main thread.
     * <ul>
     *   <li>Shows the loading spinner on start.</li>
     *   <li>The actual data fetch happens on {@link Schedulers#io()}.</li>
     *   <li>The result is delivered after the data fetch on {@link AndroidSchedulers#mainThread()} to update the UI.</li>
     * </ul>
     */
    private void loadSongs() {
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Reassigning drops the previous subscription without disposing it, so an earlier load can
        // still deliver its result afterwards.
        loadDisposable = Observable.fromCallable(this::fetchSongs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSongsLoaded, e -> onSongsLoaded(new ArrayList<>()));
    }

    /**
     * Fetches the songs for this tab's list type.
     */
    private List fetchSongs() throws Exception {
        switch (searchListType) {
            case SearchFragment.TAB_RECENT:
                // Recent searches
                return MediaQueries.getRecentSearches(getContext());

            case SearchFragment.TAB_AUDIO_BOOKS:
                // Type 2 is the only branch that reads from the local database instead of media
                // queries.
                return AudiobooksDatabase.getInstance(getContext()).songDao().getAllSongs();

            default:
                // All songs on the device
                return MediaQueries.querySongs(getContext(), null);
        }
    }

    /**
     * Called on main thread after songs are fetched.
     * <ul>
     *   <li>Populates both {@code allSongs} (master list) and {@code displayedSongs} (filtered view).</li>
     *   <li>If empty, shows empty view and, on the recent-searches tab (type 0), notifies {@link SearchFragment}.</li>
     *   <li>If songs exist, shows the RecyclerView and applies any pending search text.</li>
     * </ul>
     */
    private void onSongsLoaded(List songs) throws Throwable {
        loadingView.setVisibility(View.GONE);
        // On an empty result allSongs keeps its previous contents, so a later filterSongs call can
        // still show songs from an earlier load.
        if (songs.isEmpty()) {
            // An empty recent-searches tab hands the user over to the device tab instead of
            // leaving them on a blank list.
            if (searchListType == SearchFragment.TAB_RECENT &&
                    getParentFragment() instanceof SearchFragment) {
                ((SearchFragment) getParentFragment()).showDeviceTab();
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            allSongs.clear();
            allSongs.addAll(songs);
            displayedSongs.clear();
            displayedSongs.addAll(songs);
            songAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            // Search text typed before loading finished is applied now, because the earlier filter
            // ran over an empty allSongs.
            if (searchText != null) {
                filterSongs(searchText);
            }
        }
    }

    /**
     * Filters the visible list by the given search text and remembers the text
     * so it can be applied again after the songs are loaded.
     *
     * @param text the current contents of the search input
     */
    public void filterSongs(String text) {
        // The text is stored even while songs are still loading so that onSongsLoaded can apply it
        // again.
        searchText = text;
        displayedSongs.clear();
        // An empty query restores the full list; a null text throws here, since no null check is
        // made.
        if (text.equals("")) {
            displayedSongs.addAll(allSongs);
        } else {
            // Both sides are lowercased with the default locale, so "Rock" matches "rock"; the
            // title is assumed non-null while the artist is checked.
            String lowerCase = text.toLowerCase();
            for (Song song : allSongs) {
                // Match against title or artist, case-insensitive
                if (song.getTitle().toLowerCase().contains(lowerCase)
                        || (song.getArtist() != null && song.getArtist().toLowerCase().contains(lowerCase))) {
                    displayedSongs.add(song);
                }
            }
        }
        if (displayedSongs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        songAdapter.notifyDataSetChanged();
    }

    /**
     * More-menu handler – opens a bottom sheet with song menu.
     */
    private void showSongMenu(int index) {
        // Positions outside the current list are ignored, so a click that lands after the list has
        // shrunk opens no menu.
        if (index >= 0 && index < displayedSongs.size()) {
            selectedIndex = index;
            SongActionDialog dialog = SongActionDialog.newInstance(displayedSongs.get(index), 2, this);
            dialog.show(requireActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Reloads all device songs into {@code allSongs}.
     * The displayed list is not refilled and no filtering is applied afterward.
     */
    void refreshSongs() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Shares loadDisposable with loadSongs, so whichever started last is the one disposed in
        // onDestroyView.
        loadDisposable = Observable.fromCallable(this::fetchAllSongs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSongsRefreshed, e -> onSongsRefreshed(null));
    }

    private List fetchAllSongs() throws Exception {
        return MediaQueries.querySongs(getContext(), null);
    }

    private void onSongsRefreshed(List songs) throws Throwable {
        loadingView.setVisibility(View.GONE);
        // When the result is empty the old allSongs is kept unchanged.
        if (songs == null || songs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            allSongs.clear();
            allSongs.addAll(songs);
        }
    }

    /**
     * Called when another component edits or deletes a song.  Updates the
     * matching entry in both lists and notifies the adapter.
     *
     * @param song  the affected song
     * @param isDel {@code true} if the song was deleted
     */
    public void onSongChanged(Song song, boolean isDel) {
        if (isDel) {
            removeSong(song);
        } else {
            updateSong(song);
        }
    }

    /**
     * Replaces the song object at the same list position in both {@code allSongs}
     * and {@code displayedSongs} and calls {@code notifyItemChanged}.
     */
    void updateSong(Song song) {
        for (int i = 0; i < allSongs.size(); i++) {
            // Ids are compared with ==, which matches by value only if getId returns a primitive.
            if (song.getId() == allSongs.get(i).getId()) {
                allSongs.set(i, song);

                // Only the first match is replaced; duplicate ids later in the list keep the old
                // object.
                break;
            }
        }
        for (int i = 0; i < displayedSongs.size(); i++) {
            if (song.getId() == displayedSongs.get(i).getId()) {
                displayedSongs.set(i, song);
                // A targeted notify keeps scroll position and row animation, unlike
                // notifyDataSetChanged.
                songAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes the given song from both lists and notifies the adapter.
     */
    void removeSong(Song song) {
        for (Song existing : allSongs) {
            if (existing.getId() == song.getId()) {
                // Removing inside the for-each is only safe because the loop breaks straight away;
                // without the break the next iteration throws ConcurrentModificationException.
                allSongs.remove(existing);

                break;
            }
        }
        for (int i = 0; i < displayedSongs.size(); i++) {
            if (song.getId() == displayedSongs.get(i).getId()) {
                displayedSongs.remove(i);
                // Must use the index from before removal, which is why the notify follows the
                // remove within the same iteration.
                songAdapter.notifyItemRemoved(i);

                break;
            }
        }
    }

    /**
     * When a song play action starts from this screen, adds it to
     * {@code pref_recent_search_list} in SharedPreferences so it appears in the
     * "recently searched" tab next time.  Results are stored newest-first
     * as a comma-separated string, capped to 20 entries.
     */
    private void saveRecentSearch(String songId) {
        SharedPreferences pref = MusicUtils.getDefaultPreferences(getContext());
        String history = pref.getString("pref_recent_search_list", "");

        // With an empty history the new id, which already ends in a comma, becomes the whole
        // history.
        if (!"".equals(history)) {
            // Match whole ids only, so "12," does not hit the end of "112,"
            String padded = "," + history;
            if (padded.contains("," + songId)) {
                // Remove the existing occurrence
                history = padded.replace("," + songId, ",").substring(1);
            }
            // Prepend new song id
            songId = songId + history;
        }
        // Cap history to 20 entries
        String[] songIdArr = songId.split(",");
        // split drops the trailing empty string, so the length equals the number of ids; only the
        // first 20, the newest, are kept.
        if (songIdArr.length > 20) {
            songId = "";
            for (int i = 0; i < 20; i++) {
                songId = songId + songIdArr[i] + ",";
            }
        }
        pref.edit().putString("pref_recent_search_list", songId).apply();
    }

    /**
     * Handles adapter click – play the tapped song.
     */
    private void playSong(int index) {
        if (index >= 0 && index < displayedSongs.size()) {
            // The id is passed with a trailing comma because saveRecentSearch matches and stores
            // whole comma-terminated entries.
            saveRecentSearch(displayedSongs.get(index).getId() + ",");
            // Set up player state with only this song in the queue, then play
            PlayerState.shuffle = false;
            PlayerState.queue.clear();
            PlayerState.queue.add(displayedSongs.get(index));
            PlayerState.queuePosition = 0;
            PlayerState.songType = 7;
            PlayerState.songListId = -1;
            PlayerState.currentSongId = displayedSongs.get(index).getId();
            // A full refresh lets the adapter redraw the playing indicator for the new
            // currentSongId.
            songAdapter.notifyDataSetChanged();
            PlaybackCommands.play(requireActivity());
            ((MainActivity) requireActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            if (getParentFragment() instanceof SearchFragment) {
                ((SearchFragment) getParentFragment()).closeSearch();
            }
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.cannot_play_song), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Marks the currently playing song in the adapter.
     */
    public void scrollToPlayingSong() {
        for (int i = 0; i < displayedSongs.size(); i++) {
            if (displayedSongs.get(i).getId() == PlayerState.currentSongId) {
                songAdapter.updatePlayingPosition(i);
                return;
            }
        }
    }

    /**
     * Handles a song message:
     * <ul>
     *   <li>With a song attached – removes it from {@code allSongs} + {@code displayedSongs}
     *       and notifies the adapter.</li>
     *   <li>Without one – marks the currently playing song; the full adapter refresh
     *       only happens if it is not in the list.</li>
     * </ul>
     */
    public void onSongDeleted(Message message) {
        if (message.obj != null) {
            // Removal relies on Song equality; if Song does not override equals, only the
            // identical object is removed.
            allSongs.remove(message.obj);
            displayedSongs.remove(message.obj);
        } else {
            for (int i = 0; i < displayedSongs.size(); i++) {
                if (displayedSongs.get(i).getId() == PlayerState.currentSongId) {
                    songAdapter.updatePlayingPosition(i);
                    // Returns before the full refresh; only when the playing song is not shown
                    // does the adapter get notified.
                    return;
                }
            }
        }
        songAdapter.notifyDataSetChanged();
    }

    // ─── SongActionDialog.SongActionListener implementation ──────────────────────

    /**
     * Inserts the song just after the currently playing track in the queue.
     * Three cases:
     * <ol>
     *   <li>Song is currently playing → reject with toast</li>
     *   <li>Song already in queue before current position → remove it first,
     *       then insert; adjust queue indices accordingly</li>
     *   <li>Song not in queue, or coming after current position → remove any
     *       existing copy, then insert</li>
     * </ol>
     */
    @Override
    public void onPlayNext() {
        // No bounds check here, unlike showSongMenu; this relies on selectedIndex still being
        // valid for the current list.
        Song song = displayedSongs.get(selectedIndex);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(requireActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);

            return;
        }
        // The loop does not step back after a removal, so an entry that moves into slot i is
        // skipped; with a single copy per id this makes no difference.
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == song.getId()) {
                // Remove existing copy to re-insert at the correct logical position
                if (i < PlayerState.queuePosition) {
                    // A removal before the playing track shifts it one slot left, so the position
                    // follows it.
                    PlayerState.queuePosition--;
                }
                // Once the queue has one item fewer, its largest index, size-1, is dropped so
                // queueIndices stays in range.
                PlayerState.queuePositions.remove((Integer) (PlayerState.queue.size() - 1));
                PlayerState.queue.remove(i);
            }
        }
        if (PlayerState.queue.isEmpty()) {
            // Queue is empty — add as the only item
            PlayerState.queue.add(song);
            // If the queue has just been emptied, the song becomes the current item at position 0.
            PlayerState.queuePosition = 0;
        } else {
            // Insert at queuePosition + 1 (just after the current song)
            PlayerState.queue.add(PlayerState.queuePosition + 1, song);
        }
        // Shift all queue indices that come after the current position
        for (int i = 0; i < PlayerState.queuePositions.size(); i++) {
            Integer index = PlayerState.queuePositions.get(i);
            // Indices past the current track move up by one to make room for the inserted slot.
            if (index > PlayerState.queuePosition) {
                PlayerState.queuePositions.set(i, index + 1);
            }
        }
        if (PlayerState.queuePositions.isEmpty()) {
            PlayerState.queuePositions.add(0);
        } else {
            // The new slot goes at the front of queueIndices so it is the next one taken after the
            // current track.
            PlayerState.queuePositions.add(0, PlayerState.queuePosition + 1);
        }
        ((MainActivity) requireActivity()).resetPlayerFragment();
        ToastUtils.showToast(requireActivity(), R.string.msg_play_next, Toast.LENGTH_SHORT);
    }

    /**
     * Appends the song to the end of the queue unless it is playing or already queued.
     */
    @Override
    public void onAddToQueue() {
        // Guards the requireActivity calls below from throwing when the dialog fires after detach.
        if (!isAdded()) {
            return;
        }
        Song song = displayedSongs.get(selectedIndex);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(requireActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
            return;
        }
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == song.getId()) {
                ToastUtils.showToast(requireActivity(), R.string.msg_song_in_queue, Toast.LENGTH_SHORT);
                return;
            }
        }
        PlayerState.queue.add(song);
        // The new song's index is size-1, the slot it was just appended to.
        PlayerState.queuePositions.add(PlayerState.queue.size() - 1);
        ((MainActivity) requireActivity()).resetPlayerFragment();
        ToastUtils.showToast(requireActivity(), R.string.msg_add_to_queue, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadDisposable != null) {
            // Stops a pending load from touching views that have been released after the view is
            // destroyed.
            loadDisposable.dispose();
        }
    }

    /**
     * Sets the song as ringtone, first asking for the write-settings permission if needed.
     * The permission screen is launched via {@link #settingsLauncher}; result handled in
     * {@link #onWriteSettingsResult}.
     */
    @Override
    public void onSetAsRingtone() {
        // Before API 23 no runtime grant is needed; from 23 on, writing system settings needs the
        // user to grant the special permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getActivity())) {
            DialogUtils.requestWriteSettingsPermission(getContext(), settingsLauncher);
        } else {
            MusicUtils.setAsRingtone(requireActivity(), displayedSongs.get(selectedIndex));
        }
    }

    /**
     * Callback from the write-settings permission screen.
     * On grant → sets the song as ringtone; on deny → shows error toast.
     */
    private void onWriteSettingsResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getActivity())) {
                // Bounds are checked because the list may have changed while the settings screen
                // was open.
                if (selectedIndex >= 0 && selectedIndex < displayedSongs.size()) {
                    MusicUtils.setAsRingtone(requireContext(), displayedSongs.get(selectedIndex));
                }
            } else {
                Toast.makeText(this.getActivity(), this.getResources().getString(R.string.write_settings_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called when the chosen playlist already exists.
     * <p>
     * Prompts the user with a {@link DialogUtils#showConfirmDialog} asking whether the playlist should be overwritten.
     */
    @Override
    public void addSongToPlaylist(final long playlistId, final String playlistName, final long songId) {
        DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.playlist_exist), getString(R.string.msg_overwrite), () -> overwritePlaylist(playlistId, playlistName, songId));
    }

    private void overwritePlaylist(long playlistId, String playlistName, long songId) {
        // Remove all existing members first (overwrite), then add the single song
        MediaQueries.clearPlaylistMembers(requireActivity(), playlistId);
        MediaQueries.addSongToPlaylistByName(requireActivity(), playlistName, songId);
    }

    /**
     * Creates a new playlist with the given name and adds this song to it.
     */
    @Override
    public void createPlaylistAndAddSong(String playlistName, long songId) {
        // The dialog callback can arrive after detach; getActivity would then be null.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
    }

    // ─── SongActionDialog.SongActionListener ─────────────────────────────────────

    /**
     * Opens {@link ChoosePlaylistDialog} so the user can pick an existing
     * playlist or create a new one for this song.
     */
    @Override
    public void onAddToPlaylist() {
        ChoosePlaylistDialog chooseDialog = ChoosePlaylistDialog.newInstance(displayedSongs.get(selectedIndex).getId(), this);
        chooseDialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onDetails() {
        DialogUtils.showSongDetails(getContext(), displayedSongs.get(selectedIndex));
    }

    @Override
    public void onRename() {

    }

    @Override
    public void onShare() {
        Song song = displayedSongs.get(selectedIndex);
        MusicUtils.shareSong(requireActivity(), song);
    }

    @Override
    public void onCut() {
        if ((getActivity() instanceof MainActivity)) {
            if (getParentFragment() instanceof SearchFragment) {
                ((SearchFragment) getParentFragment()).clearSearchFocus();
            }
            ((MainActivity) getActivity()).openRingdroidEditor(displayedSongs.get(selectedIndex));
        }
    }

    @Override
    public void onRemoveFromAudiobook() {

    }

    @Override
    public void onAddToAudiobook() {

    }
}
