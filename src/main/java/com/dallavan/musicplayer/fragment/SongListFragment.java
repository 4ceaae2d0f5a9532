/*
 * Shows one list of songs (favorites, history, a playlist, an artist, an album, a folder, all
 * songs or short songs), picked by the list type argument, and handles playing, sorting, shuffling
 * and per-song actions on it. LoadSongsTask queries the media library off the UI thread and
 * refills the songs list that PlayingSongAdapter shares by reference. A tap goes to playSongAt,
 * which resumes or rebuilds the static PlayerState queue. The more button opens SongActionDialog,
 * whose callbacks act on the row saved in selectedPosition. Deletes, renames and queue edits
 * change PlayerState first and then update HomeFragment, DetailFragment, the activity-scoped view
 * models and MainActivity so their views match.
 */
package com.dallavan.musicplayer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.core.ads.BaseAdAdapter;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.PlayingSongAdapter;
import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.db.dao.SongDao;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaDeleter;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.dallavan.musicplayer.view.ProgressDialogs;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import model.Song;
import viewmodel.AudiobookViewModel;
import viewmodel.SongListViewModel;
import player.control.PlaybackCommands;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SongListFragment extends Fragment implements Toolbar.OnMenuItemClickListener, SongActionDialog.SongActionListener, ChoosePlaylistDialog.PlaylistChooserListener, BaseAdAdapter.AdListener {
    /**
     * Request code passed to MediaDeleter and matched in onActivityResult, so the system delete
     * answer can be told apart from other results.
     */
    private static final int REQUEST_DELETE_SONG = 1123;
    private static final String ARG_LIST_TYPE = "music_list";
    /**
     * Selection prefixes that LoadSongsTask completes with songListId. For example,
     * ARTIST_SELECTION + 42 gives "artist_id = 42".
     */
    public static final String ALBUM_SELECTION = MediaStore.Audio.Media.ALBUM_ID + " = ";
    public static final String ARTIST_SELECTION = MediaStore.Audio.Media.ARTIST_ID + " = ";
    private View layoutSort;
    private View emptyView;
    private RecyclerView recyclerView;
    private PlayingSongAdapter adapter;
    /**
     * Created once in initViews and handed to the adapter as the same object. Later loads clear
     * and refill it in place rather than replacing it, which keeps the adapter reading the current
     * rows.
     */
    private List<Song> songs;
    private View loadingLayout;
    private SongListViewModel viewModel;
    private String title;
    /**
     * Playlist, artist or album id, depending on listType. It is copied into
     * PlayerState.songListId whenever this list becomes the play queue.
     */
    private long songListId;
    /**
     * listType comes from the arguments and picks the query. songType is what gets written to
     * PlayerState. It equals listType except for unlisted types, where LoadSongsTask sets it to 7.
     */
    private int listType = 0;
    private int songType = 0;
    private SharedPreferences prefs;
    /**
     * Row whose options dialog was opened last. The SongActionDialog callbacks and the
     * write-settings result read the song at this index.
     */
    private int selectedPosition = 0;
    /**
     * Read only by list type 8. It stays null when the fragment is made by newSongListFragment.
     */
    private String folderPath = null;
    /**
     * Song waiting for the system delete answer. It is set before the request is launched because
     * the result arrives later in onActivityResult.
     */
    private Song pendingSong;
    /**
     * Premium state at creation time. onResume compares it with the current state to detect a
     * change.
     */
    protected final AtomicBoolean proFlag = new AtomicBoolean(MyApplication.isPremiumUser());
    /**
     * Builds the fragment with its list type, title and list id in the arguments; onCreate reads
     * them back.
     */
    public static SongListFragment newSongListFragment(int type, String title, long songListId) {
        SongListFragment fragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LIST_TYPE, type);
        bundle.putString("title", title);
        bundle.putLong("song_list_id", songListId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newSongListFragment but also stores a folder path, which only list type 8 uses.
     */
    public static SongListFragment newFolderSongListFragment(int type, String title, long songListId, String folderPath) {
        SongListFragment fragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LIST_TYPE, type);
        bundle.putString("title", title);
        bundle.putLong("song_list_id", songListId);
        // onCreate restores title, id, type and the folder path from the arguments.
        bundle.putString("folder_path", folderPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refuses to delete the song that is playing. Otherwise it first tries a system delete request
     * and, when MediaDeleter reports it did not start one, falls back to its own confirm dialog
     * and deleteSongFile.
     */
    private void confirmDeleteSong(final Song song) {
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        pendingSong = song;
        android.net.Uri uri = ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId());
        // A true return means the outcome will come through onActivityResult with
        // REQUEST_DELETE_SONG. A false return means this fragment must confirm and delete the file
        // itself.
        if (!MediaDeleter.requestDeleteFromFragment(this, uri, REQUEST_DELETE_SONG)) {
            DialogUtils.showConfirmDialog(getActivity(),
                    getString(R.string.delete),
                    getString(R.string.msg_confirm_delete_song),
                    () -> deleteSongFile(song));
        }
    }

    /**
     * Called by the adapter with the tapped row. An out-of-range position is ignored. Tapping the
     * song that is already current either does nothing or resumes it, and any other song is queued
     * and started by PlaySongTask.
     */
    private void playSongAt(final int songPosition) {
        if (songPosition >= this.songs.size() || songPosition < 0) {
            return;
        }
        // For non-premium users the first tap while adsEnabled is set expands the player panel and
        // asks for an interstitial. Clearing adsEnabled keeps later taps from doing this again
        // until something sets it back.
        if (!MyApplication.isPremiumUser() && MainActivity.adsEnabled && getActivity() != null) {
            ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
            MainActivity.adsEnabled = false;
        }
        // The tapped song is the current one. Without an active queue nothing happens, and with
        // one the queue may be rebuilt before playback resumes.
        if (this.songs.get(songPosition).getId() == PlayerState.currentSongId) {
            if (PlayerState.queueActive) {
                // The queue is rebuilt from this list when it came from another list type or list
                // id, or held only one song. Otherwise the existing queue is kept and only play is
                // sent.
                if (PlayerState.songType != this.songType || this.songListId != PlayerState.songListId || PlayerState.queue.size() == 1) {
                    PlayerState.queue.clear();
                    PlayerState.queue.addAll(this.songs);
                    PlayerState.songListId = this.songListId;
                    PlayerState.queuePosition = songPosition;
                    PlayerState.currentSongId = this.songs.get(songPosition).getId();
                    PlayerState.songType = this.songType;
                    PlayerState.queuePositions.clear();
                    // queuePositions is rebuilt for the new queue, and then the index being played
                    // is taken out of it.
                    PlayerState.rebuildQueuePositions();
                    PlayerState.queuePositions.remove(Integer.valueOf(songPosition));
                    ((MainActivity) requireActivity()).resetPlayerFragment();
                    PlayerState.songListId = this.songListId;
                    PlayerState.songType = this.songType;
                    // Persists list id, position and type so the player can restore this queue
                    // later.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("song_list_id", PlayerState.songListId);
                    editor.putInt("song_pos", PlayerState.queuePosition);
                    editor.putInt("song_type", PlayerState.songType);
                    editor.apply();
                }
                PlaybackCommands.play(getActivity());
                return;
            }
            return;
        }
        // A different song: PlaySongTask runs on the thread pool so the queue set-up and play call
        // stay off the UI thread.
        new PlaySongTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, songPosition);
    }

    /**
     * Opens the sort dialog with the saved choice highlighted. pref_sort_by is 0 for title, 1 for
     * date and 2 for size, and pref_sort_order is 0 for A-Z, oldest or smallest and 1 for Z-A,
     * newest or largest.
     */
    private void showSortDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sort, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        int sortBy = prefs.getInt("pref_sort_by", 0);
        int sortOrder = prefs.getInt("pref_sort_order", 0);
        // Colors the label and shows the check mark of the saved option. A sortBy value outside 0
        // to 2 highlights nothing.
        switch (sortBy) {
            case 0:
                if (sortOrder == 0) {
                    ((TextView) dialogView.findViewById(R.id.title_az)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_title_az).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((TextView) dialogView.findViewById(R.id.title_za)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_title_za).setVisibility(View.VISIBLE);
                    break;
                }
            case 1:
                if (sortOrder == 0) {
                    ((TextView) dialogView.findViewById(R.id.title_oldest_date)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_oldest_date).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((TextView) dialogView.findViewById(R.id.title_newest_date)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_newest_date).setVisibility(View.VISIBLE);
                    break;
                }
            case 2:
                if (sortOrder == 0) {
                    ((TextView) dialogView.findViewById(R.id.title_smallest_size)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_smallest_size).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((TextView) dialogView.findViewById(R.id.title_largest_size)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dialogView.findViewById(R.id.check_largest_size).setVisibility(View.VISIBLE);
                    break;
                }
        }
        // Each option saves its field and direction pair, re-sorts and closes the dialog; cancel
        // only closes it.
        dialogView.findViewById(R.id.sort_by_title_az).setOnClickListener(v -> applySortTitleAz(dialog, v));
        dialogView.findViewById(R.id.sort_by_title_za).setOnClickListener(v -> applySortTitleZa(dialog, v));
        dialogView.findViewById(R.id.sort_by_newest_date).setOnClickListener(v -> applySortNewestDate(dialog, v));
        dialogView.findViewById(R.id.sort_by_oldest_date).setOnClickListener(v -> applySortOldestDate(dialog, v));
        dialogView.findViewById(R.id.sort_by_largest_size).setOnClickListener(v -> applySortLargestSize(dialog, v));
        dialogView.findViewById(R.id.sort_by_smallest_size).setOnClickListener(v -> applySortSmallestSize(dialog, v));
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * The view parameter is unused; it exists so the method matches the click listener lambda.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Title ascending is (0, 0). The other handlers below map Z-A to (0, 1), newest to (1, 1),
     * oldest to (1, 0), largest to (2, 1) and smallest to (2, 0).
     */
    private void applySortTitleAz(final AlertDialog dialog, View v) {
        saveSortOrder(0, 0);
        dialog.dismiss();
    }

    private void applySortTitleZa(final AlertDialog dialog, View v) {
        saveSortOrder(0, 1);
        dialog.dismiss();
    }

    private void applySortNewestDate(final AlertDialog dialog, View v) {
        saveSortOrder(1, 1);
        dialog.dismiss();
    }

    private void applySortOldestDate(final AlertDialog dialog, View v) {
        saveSortOrder(1, 0);
        dialog.dismiss();
    }

    private void applySortLargestSize(final AlertDialog dialog, View v) {
        saveSortOrder(2, 1);
        dialog.dismiss();
    }

    private void applySortSmallestSize(final AlertDialog dialog, View v) {
        saveSortOrder(2, 0);
        dialog.dismiss();
    }

    /**
     * Writes both preferences and then re-sorts the shown list, so the choice applies at once and
     * is also saved for later loads.
     */
    private void saveSortOrder(int sortBy, int sortOrder) {
        prefs.edit().putInt("pref_sort_by", sortBy).apply();
        prefs.edit().putInt("pref_sort_order", sortOrder).apply();
        reapplySort();
    }

    /**
     * Copies the saved choice into Song's static sort fields before sorting with Song's own
     * ordering. The sort happens in place and the adapter is then redrawn.
     */
    private void reapplySort() {
        SharedPreferences preferences = MusicUtils.getDefaultPreferences(getActivity());
        Song.sortBy = preferences.getInt("pref_sort_by", 0);
        Song.sortOrder = preferences.getInt("pref_sort_order", 0);
        Collections.sort(this.songs);
        this.adapter.notifyDataSetChanged();
    }

    private void onSortClicked(View v) {
        showSortDialog();
    }

    private void onShuffleIconClicked(View v) {
        onShuffleClicked();
    }

    private void onShuffleTextClicked(View v) {
        onShuffleClicked();
    }

    /**
     * For non-premium users with an interstitial ready, shuffle play waits for the ad. In every
     * other case it starts right away.
     */
    private void onShuffleClicked() {
        com.dallavan.core.ads.AdManager adManager = com.dallavan.core.ads.AdManager.getInstance();
        // With an interstitial on screen, shuffle play starts when it closes (onAdClosed).
        if (!MyApplication.isPremiumUser() && adManager != null && adManager.isInterstitialReady()) {
            // The listener is set before the ad is shown so that onAdClosed can reach this
            // fragment.
            adManager.setListener(this);
            if (adManager.showInterstitialIfReady(requireActivity())) return;
            // The ad did not show, so the listener is dropped and shuffle starts now instead of
            // waiting for a close that will not come.
            adManager.setListener(null);
        }
        shuffleAll();
    }

    /**
     * History is a comma-terminated id string. For id 34 and history "12,34,56,", the padded text
     * ",12,34,56," contains ",34,", the replace gives ",12,56,", and substring(1) stores "12,56,".
     */
    private void removeFromHistory(long songId) {
        String songIdPreference = songId + ",";
        String historyPreference = prefs.getString("pref_list_history", "");
        if (!TextUtils.isEmpty(historyPreference)) {
            // The leading comma makes only whole ids match, so removing 34 leaves "134,"
            // untouched.
            if (("," + historyPreference).contains("," + songIdPreference)) {
                historyPreference = ("," + historyPreference).replace("," + songIdPreference, ",").substring(1);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pref_list_history", historyPreference);
            editor.apply();
        }
    }

    /**
     * Runs after a song file has been deleted. It takes the song out of the play queue, the view
     * models, the queue page, the sibling home tabs and this list, then updates counts and
     * history.
     */
    private void removeSongFromLists(Song song) {
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (song.getId() == PlayerState.queue.get(i).getId()) {
                PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queue.size() - 1));
                PlayerState.queue.remove(song);
                // Removing an entry before the current one shifts the playing song down by one.
                // For example, with queue [A,B,C] playing C at 2, removing A leaves C at 1.
                if (i < PlayerState.queuePosition) {
                    PlayerState.queuePosition--;
                }
                break;
            }
        }
        viewModel.refreshCounts();
        new ViewModelProvider(getActivity()).get(AudiobookViewModel.class).removeSong(song);
        ((MainActivity) requireActivity()).removeSongFromQueuePage(song);
        // Inside HomeFragment, two tabs picked by listType drop the song, and the playlists and
        // artists tabs are then reloaded.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) parentFragment;
            if (this.listType == 1) {
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_HISTORY);
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_ALL_MUSIC);
            } else if (this.listType == 2) {
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_FAVORITES);
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_ALL_MUSIC);
            } else {
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_FAVORITES);
                homeFragment.removeSongFromTab(song, HomeFragment.HomePagerAdapter.PAGE_HISTORY);
            }
            homeFragment.refreshPlaylistsTab();
            homeFragment.refreshArtistsTab();
        }
        // The list is updated after the other screens. The empty view appears when the last song
        // is gone.
        this.songs.remove(song);
        this.adapter.notifyDataSetChanged();
        if (this.songs.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        ToastUtils.showToast(getActivity(), R.string.msg_delete_song_success, Toast.LENGTH_LONG);
        // A DetailFragment shown in content_layout gets the new count.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).setSongCount(this.songs.size());
        }
        removeFromHistory(song.getId());
    }

    /**
     * Deletes the file directly and then the media library entry. Only a successful file delete
     * updates the lists.
     */
    private void deleteSongFile(Song song) {
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        File file = new File(song.getPath());
        if (file.exists()) {
            if (file.delete()) {
                MusicUtils.deleteSong(this.requireContext(), song.getId());
                removeSongFromLists(song);
            } else {
                ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
            }
        } else {
            // The file is already missing, so only the media library entry is removed. The failure
            // toast is shown and the lists stay as they are.
            MusicUtils.deleteSong(this.requireContext(), song.getId());
            ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
        }
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Shuffle all songs
     */
    public void shuffleAll() {
        // With nothing loaded, a toast is shown and the player state is left alone.
        if (songs.isEmpty()) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_have_song), Toast.LENGTH_SHORT);
            return;
        }
        // Set shuffle enabled
        PlayerState.shuffle = true;
        prefs.edit().putBoolean("pref_shuffle", true).apply();

        // Set play queue array as shuffle songs array
        PlayerState.queue.clear();
        PlayerState.queue.addAll(songs);
        // Positions are cleared here before playShuffle starts a shuffled run over this list's
        // songs and id.
        PlayerState.queuePositions.clear();
        PlayerState.songType = this.songType;
        PlaybackCommands.playShuffle(getActivity(), this.songListId);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    /**
     * Loads the songs for listType, toggling the loading, list, sort and empty views around the
     * query.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadSongsTask extends AsyncTask<Void, Void, List<Song>> {

        @Override
        protected void onPreExecute() {
            // Hides everything but the loading view while the query runs.
            layoutSort.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

        @Override
        protected List<Song> doInBackground(Void... voids) {

            // songType is reset on each load and overwritten with 7 by the default branch below.
            songType = listType;
            switch (listType) {
                case 1:
                    return MediaQueries.getFavorites(getContext());
                case 2:
                    return MediaQueries.getHistory(getContext());
                case 3:
                    return MediaQueries.getPlaylistSongs(getContext(), songListId);
                case 4:
                    return MediaQueries.querySongs(getContext(), ARTIST_SELECTION + songListId);
                case 5:
                    return MediaQueries.querySongs(getContext(), ALBUM_SELECTION + songListId);
                case 8:
                    return MediaQueries.getSongsInFolder(getContext(), folderPath);
                case 10:
                    return MediaQueries.getSongs(getContext());
                case 11:
                    return MediaQueries.getShortSongs(getContext());
                default:
                    // Any type not listed, for example 0, loads every song through querySongs with
                    // no selection.
                    songType = 7;
                    return MediaQueries.querySongs(getContext(), null);
            }
        }

        @Override
        protected void onPostExecute(List<Song> songs) {
            loadingLayout.setVisibility(View.GONE);
            // An empty result empties the list and shows the empty view.
            if (!songs.isEmpty()) {
                // The sort bar is shown only for the all-songs list (type 7).
                if (songType == 7) {
                    layoutSort.setVisibility(View.VISIBLE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                SongListFragment.this.songs.clear();
                SongListFragment.this.songs.addAll(songs);
                SongListFragment.this.adapter.notifyDataSetChanged();
                // The song count needs the activity for the view model and the parent fragment. If
                // the fragment is detached by now, the list is filled but no count is sent.
                if (getActivity() == null) return;
                if (songType == 7) {
                    // Type 7 reports its count to the shared SongListViewModel, and other types
                    // report it to a parent DetailFragment.
                    viewModel.setSongCount(SongListFragment.this.songs.size());
                } else {
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof DetailFragment) {
                        ((DetailFragment) fragment).setSongCount(SongListFragment.this.songs.size());
                    }
                }
            } else {
                // An empty result also clears rows left from an earlier load.
                SongListFragment.this.songs.clear();
                SongListFragment.this.adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a progress dialog, makes this list the play queue starting at the tapped position,
     * starts playback and then highlights the row.
     */
    @SuppressLint("StaticFieldLeak")
    private class PlaySongTask extends AsyncTask<Integer, Void, Void> {

        ProgressDialog progressDialog;
        int songPosition = 0;

        @Override
        protected Void doInBackground(Integer... params) {
            // The position is kept in a field because onPostExecute needs it for the highlight.
            songPosition = params[0];
            PlayerState.queue.clear();
            PlayerState.queue.addAll(songs);
            PlayerState.songListId = songListId;
            PlayerState.songType = songType;
            // queueActive is set to false here. playSongAt checks this flag when the same song is
            // tapped again.
            PlayerState.queueActive = false;
            PlayerState.queuePosition = songPosition;
            PlayerState.currentSongId = songs.get(songPosition).getId();
            PlaybackCommands.play(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Highlights the row that was started.
            adapter.updatePlayingPosition(songPosition);
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread, so the dialog is shown before the background
            // work begins.
            progressDialog = ProgressDialogs.create(getActivity(), getString(R.string.prepare_song));
            progressDialog.show();
        }
    }

    /**
     * Called by the playlist chooser when the name already exists. Only after the user confirms is
     * the playlist overwritten.
     */
    @Override
    public void addSongToPlaylist(final long playlistId, final String playlistName, final long songId) {
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.playlist_exist),
                getString(R.string.msg_overwrite),
                () -> overwritePlaylist(playlistId, playlistName, songId));
    }

    /**
     * Empties the existing playlist and adds the single song by name, so the playlist ends up
     * holding just this song.
     */
    private void overwritePlaylist(long playlistId, String playlistName, long songId) {
        MediaQueries.clearPlaylistMembers(getActivity(), playlistId);
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeFragment) {
            ((HomeFragment) parentFragment).refreshPlaylistsTab();
        }
    }

    /**
     * Adds the song to a playlist by name. Only on success is the playlists tab reloaded and an
     * interstitial requested.
     */
    @Override
    public void createPlaylistAndAddSong(String playlistName, long songId) {
        if (MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId)) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).refreshPlaylistsTab();
            }
            // Show interstitial ad after playlist is created
            ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        }
    }

    /**
     * Rename the song file, keeping its extension, and update the lists that show it.
     */
    private void renameSongFile(Song song, String fileName) {
        // The new name replaces only the base name. The file keeps its folder and extension, and a
        // name that is already taken is refused.
        String path = song.getPath();
        File file = new File(path);
        String fileExtension = "";
        // The extension comes from the last dot in the path. For example, "/music/a.mp3" renamed
        // to "b" becomes "/music/b.mp3", and a path with no dot after position 0 gets no
        // extension.
        int i = path.lastIndexOf(".");
        if (i > 0) {
            fileExtension = path.substring(i);
        }
        String newPath = file.getParent() + File.separator + fileName + fileExtension;
        File newFile = new File(newPath);
        if (newFile.exists()) {
            ToastUtils.showToast(getContext(), getString(R.string.msg_file_name_exist), Toast.LENGTH_SHORT);
            return;
        }

        // Title and path are updated only after the rename on disk succeeds.
        if (file.renameTo(newFile)) {
            song.setTitle(fileName);
            song.setPath(newPath);
            new ViewModelProvider(getActivity()).get(AudiobookViewModel.class).updateSong(song);
            // The row is redrawn at selectedPosition, the row whose options dialog started this
            // rename.
            adapter.notifyItemChanged(selectedPosition);
            // Change name in MediaStore
            if (!MusicUtils.renameSong(getActivity(), song, fileExtension)) {
                // MediaStore fail, we scan media for updating
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
            }
            // Update the renamed song in the play queue
            for (int queueIndex = 0; queueIndex < PlayerState.queue.size(); queueIndex++) {
                // The queue holds its own Song entries, so the matching one is replaced by id and
                // the player view is reset to show the new name.
                if (song.getId() == PlayerState.queue.get(queueIndex).getId()) {
                    PlayerState.queue.set(queueIndex, song);
                    ((MainActivity) requireActivity()).resetPlayerFragment();
                    break;
                }
            }
            // Notify other tabs that their data may have changed
            Fragment parentFragment = getParentFragment();
            // Sibling home tabs picked by listType reload their data, because they may hold the
            // old title.
            if (parentFragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) parentFragment;
                if (this.listType == 1) {
                    homeFragment.refreshHistoryTab();
                    homeFragment.refreshAllMusicTab();
                } else if (this.listType == 2) {
                    homeFragment.refreshFavoritesTab();
                    homeFragment.refreshAllMusicTab();
                } else {
                    homeFragment.refreshFavoritesTab();
                    homeFragment.refreshHistoryTab();
                }
            }
            ToastUtils.showToast(getActivity(), R.string.msg_rename_success, Toast.LENGTH_LONG);
        } else {
            ToastUtils.showToast(getActivity(), R.string.msg_rename_failed, Toast.LENGTH_LONG);
        }
    }

    /**
     * Show dialog to confirm and delete history
     */
    private void confirmClearHistory() {
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.delete_history),
                getString(R.string.msg_confirm_delete_history),
                this::clearHistory);
    }

    /**
     * Delete all songs in history list
     */
    private void clearHistory() {
        // Clears the stored history string and reloads, so the history list shows empty.
        this.prefs.edit().putString("pref_list_history", "").apply();
        this.loadSongs();
        ToastUtils.showToast(getActivity(), R.string.msg_delete_history_success, Toast.LENGTH_SHORT);
    }

    // The history list is reloaded; other lists only update the playing highlight.
    void refreshAfterPlayback() {
        if (listType == 2) {
            loadSongs();
        } else {
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).getId() == PlayerState.currentSongId) {
                    adapter.updatePlayingPosition(i);
                    return;
                }
            }
            // No row matches the current song, so the whole list is redrawn, which also clears any
            // old highlight.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Load all song in list
     */
    void loadSongs() {
        // Each call starts a new LoadSongsTask on the thread pool. A later call refills the same
        // list again.
        LoadSongsTask loadSongsTask = new LoadSongsTask();
        loadSongsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Marks the row of the current song in the adapter. When the song is not in this list, nothing
     * changes.
     */
    void scrollToPlayingSong() {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId() == PlayerState.currentSongId) {
                adapter.updatePlayingPosition(i);
                return;
            }
        }
    }

    /**
     * Replaces the first row with the same id and redraws only that row. An unknown id changes
     * nothing.
     */
    void replaceSongInList(Song song) {
        for (int i = 0; i < songs.size(); i++) {
            if (song.getId() != songs.get(i).getId()) continue;
            songs.set(i, song);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * Remove song from list
     */
    void removeSongFromList(Song song) {
        // Removes by id rather than by object, so a Song built elsewhere with the same id still
        // matches.
        for (Song temp : songs) {
            if (temp.getId() == song.getId()) {
                songs.remove(temp);
                adapter.notifyDataSetChanged();
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_layout);
                if (fragment instanceof DetailFragment) {
                    ((DetailFragment) fragment).setSongCount(songs.size());
                }
                // Breaking right after the removal stops the for-each before it reads the modified
                // list again.
                break;
            }
        }
        // Checked even when nothing was removed, so an already empty list also shows the empty
        // view.
        if (songs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for other screens: a deleted song is removed from this list, and an edited one
     * replaces its row.
     */
    void updateSongInList(Song song, boolean isDeleted) {
        if (isDeleted) {
            removeSongFromList(song);
        } else {
            replaceSongInList(song);
        }
    }

    /**
     * Saves the row before opening the dialog, because every SongActionDialog callback reads the
     * song at selectedPosition.
     */
    private void showSongOptions(int position) {
        if (position < 0 || position >= songs.size()) return;
        selectedPosition = position;
        SongActionDialog.newInstance(songs.get(position), SongActionDialog.TYPE_DEFAULT, this).show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> writeSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onWriteSettingsResult
    );

    /**
     * The result code is not used; write permission is checked again instead. When it is granted,
     * the saved row becomes the ringtone.
     */
    private void onWriteSettingsResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getActivity())) {
                if (selectedPosition >= 0 && selectedPosition < songs.size()) {
                    MusicUtils.setAsRingtone(requireContext(), songs.get(selectedPosition));
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.write_settings_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRename() {
        // Bounds are checked first, and the playing song cannot be renamed, so the file under
        // playback is never moved.
        if (selectedPosition < 0 || selectedPosition >= songs.size()) return;
        Song song = songs.get(selectedPosition);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(requireContext(), R.string.msg_rename_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        showRenameDialog(song);
    }

    /**
     * Moves the selected song to just after the current one. If the song is already in the queue,
     * it is removed first so it appears only once.
     */
    @Override
    public void onPlayNext() {
        Song song = songs.get(selectedPosition);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(getActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
            return;
        }
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == song.getId()) {
                // Removing an entry before the current one shifts the current index down. For
                // example, with [A,B,C,D], C current at 2 and A picked, the position becomes 1 and
                // the queue [B,C,D].
                if (i < PlayerState.queuePosition) {
                    PlayerState.queuePosition--;
                }
                PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queue.size() - 1));
                PlayerState.queue.remove(i);
                break;
            }
        }
        // When the position is now past the end, it is reset to 0 before the insert.
        if (PlayerState.queuePosition >= PlayerState.queue.size()) {
            PlayerState.queuePosition = 0;
        }
        // An empty queue just gets the song. Otherwise it goes right after the current index; in
        // the example this gives [B,C,A,D].
        if (PlayerState.queue.isEmpty()) {
            PlayerState.queue.add(song);
        } else {
            PlayerState.queue.add(PlayerState.queuePosition + 1, song);
        }
        // Stored indices after the current one move up by one to follow the insert, and the new
        // song's index is placed first in queuePositions.
        for (int i = 0; i < PlayerState.queuePositions.size(); i++) {
            Integer queuePosition = PlayerState.queuePositions.get(i);
            if (queuePosition > PlayerState.queuePosition) {
                PlayerState.queuePositions.set(i, queuePosition + 1);
            }
        }
        PlayerState.queuePositions.add(0, PlayerState.queuePosition + 1);
        ((MainActivity) requireActivity()).resetPlayerFragment();
        ToastUtils.showToast(getActivity(), R.string.msg_play_next, Toast.LENGTH_SHORT);
    }

    /**
     * Appends the song to the end of the queue unless it is playing or already queued, and records
     * its index in queuePositions.
     */
    @Override
    public void onAddToQueue() {
        Song song = songs.get(selectedPosition);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(getActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
            return;
        }
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == song.getId()) {
                ToastUtils.showToast(getActivity(), R.string.msg_song_in_queue, Toast.LENGTH_SHORT);
                return;
            }
        }
        PlayerState.queue.add(song);
        PlayerState.queuePositions.add(PlayerState.queue.size() - 1);
        ((MainActivity) requireActivity()).resetPlayerFragment();
        ToastUtils.showToast(getActivity(), R.string.msg_add_to_queue, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAddToAudiobook() {
        Song song = songs.get(selectedPosition);
        SongDao songDao = AudiobooksDatabase.getInstance(getContext().getApplicationContext()).songDao();
        // The add time is stamped here on the UI thread, in seconds as the media library gives it,
        // and only the insert runs on the database executor.
        song.setDateAdded(System.currentTimeMillis() / 1000);
        AudiobooksDatabase.databaseWriteExecutor.execute(() -> insertSongInDb(songDao, song));
    }

    /**
     * A static method so the executor task holds only the DAO and the song, not this fragment.
     */
    private static void insertSongInDb(SongDao songDao, Song song) {
        songDao.insertSong(song);
    }

    @Override
    public void onDetails() {
        DialogUtils.showSongDetails(getContext(), songs.get(selectedPosition));
    }

    @Override
    public void onRemoveFromAudiobook() { }

    @Override
    public void onAddToPlaylist() {
        // Skips opening the dialog when the fragment is no longer attached, since the fragment
        // manager call needs the activity.
        if (!isAdded()) return;
        ChoosePlaylistDialog.newInstance(songs.get(selectedPosition).getId(), this).show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onSetAsRingtone() {
        // On Android M and later, setting a ringtone needs write-settings permission. Without it
        // the permission screen is opened and onWriteSettingsResult finishes the job; otherwise
        // the ringtone is set now, with an interstitial on success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getActivity())) {
            DialogUtils.requestWriteSettingsPermission(getContext(), writeSettingsLauncher);
        } else if (MusicUtils.setAsRingtone(requireContext(), songs.get(selectedPosition))) {
            ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        }
    }

    @Override
    public void onCut() {
        // The editor is opened only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openRingdroidEditor(songs.get(selectedPosition));
        }
    }

    @Override
    public void onShare() {
        MusicUtils.shareSong(requireContext(), songs.get(selectedPosition));
    }

    @Override
    public void onDelete() {
        // A stale position, for example after the list was reloaded, is ignored.
        if (selectedPosition < 0 || selectedPosition >= songs.size()) {
            return;
        }
        confirmDeleteSong(songs.get(selectedPosition));
    }

    /**
     * Handles the answer to the system delete request started in confirmDeleteSong; other request
     * codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DELETE_SONG) {
            // Only a confirmed delete removes the song from the lists. A cancel leaves everything
            // as it was.
            if (resultCode == Activity.RESULT_OK) {
                removeSongFromLists(pendingSong);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Show dialog to rename song
     * <p>
     * Input name file -> call renameSongFile to rename.
     */
    private void showRenameDialog(final Song song) {
        DialogUtils.showInputDialog(getActivity(),
                getString(R.string.rename),
                song.getTitle(),
                getString(R.string.msg_song_title_empty),
                name -> renameSongFile(song, name));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            this.songListId = getArguments().getLong("song_list_id");
            this.listType = getArguments().getInt(ARG_LIST_TYPE);
            this.folderPath = getArguments().getString("folder_path");
        }
        // A delete still waiting for the system's answer when the screen was recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("pending_song_id")) {
            // Only the id is restored; every other field of this Song is empty or zero.
            this.pendingSong = new Song(savedInstanceState.getLong("pending_song_id"), null, null, null, 0, null, 0, 0, 0, 0);
        }
        // The shuffle flag is read back from preferences, so the player keeps the last choice
        // saved by shuffleAll.
        this.prefs = MusicUtils.getDefaultPreferences(getActivity());
        PlayerState.shuffle = this.prefs.getBoolean("pref_shuffle", false);
        // Scoped to the activity, so the same SongListViewModel is shared with other fragments of
        // that activity.
        this.viewModel = new ViewModelProvider(getActivity()).get(SongListViewModel.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lists match songs by id, so the id is all the delete answer needs.
        if (pendingSong != null) outState.putLong("pending_song_id", pendingSong.getId());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Search replaces the main content and goes on the back stack, so back returns to this
        // list.
        if (item.getItemId() == R.id.action_search) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_layout, SearchFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public void onAdShown(Object ad) { }

    @Override
    public void onAdClicked(Object ad) { }

    /**
     * Only the close of an interstitial starts the shuffle that onShuffleClicked postponed. The
     * listener is cleared for every ad so later ads do not call this fragment.
     */
    @Override
    public void onAdClosed(Object ad) {
        if (ad instanceof com.dallavan.core.ads.InterstitialAd) {
            shuffleAll();
        }
        com.dallavan.core.ads.AdManager.getInstance().setListener(null);
    }

    @Override
    public void onUserEarnedReward() { }

    @Override
    public void onAdFailedToShow(String adId) { }

    @Override
    public void onAdFailedToLoad(Object ad, int errorCode) { }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the premium state has changed since the last check, and redraws the list
        // only when the user has become premium.
        if (proFlag.get() != MyApplication.isPremiumUser()) {
            proFlag.set(MyApplication.isPremiumUser());
            if (MyApplication.isPremiumUser()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_musics, container, false);
    }

    @Override
    public void onViewCreated(final @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Builds the list and its adapter, hooks up the sort and shuffle controls, and starts the
     * first load. The list must exist before loadSongs runs, since LoadSongsTask fills it.
     */
    protected void initViews(View view) {
        layoutSort = view.findViewById(R.id.layout_sort);
        emptyView = view.findViewById(R.id.text_no_item);
        recyclerView = view.findViewById(R.id.rv_list_songs);
        songs = new ArrayList<>();
        adapter = new PlayingSongAdapter(getContext(), songs, this::playSongAt);
        adapter.setMoreClickListener(this::showSongOptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // Inside a detail screen the search button of its toolbar (menu_detail) is handled here.
        if (getParentFragment() instanceof DetailFragment && getParentFragment().getView() != null) {
            ((Toolbar) getParentFragment().getView().findViewById(R.id.toolbar)).setOnMenuItemClickListener(this);
        }
        // The shuffle icon and the shuffle label both lead to onShuffleClicked.
        view.findViewById(R.id.btn_sort).setOnClickListener(this::onSortClicked);
        view.findViewById(R.id.iv_shuffle).setOnClickListener(this::onShuffleIconClicked);
        view.findViewById(R.id.tv_shuffle).setOnClickListener(this::onShuffleTextClicked);
        loadSongs();
    }
}
