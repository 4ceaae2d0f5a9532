/*
 * Shows the audiobook list held by an activity-scoped AudiobookViewModel and acts on its songs:
 * playing, queueing, renaming, deleting, removing from the list, sharing and adding to playlists.
 * The view model's LiveData feeds showSongs, which refills the single songs list the SongAdapter
 * was built with. Row taps go to onSongClick and row menus go to showSongOptions. showSongOptions
 * stores selectedPosition before opening SongActionDialog, and the listener callbacks of that
 * dialog read the song at that position. Playback and queue edits write directly into the static
 * fields of PlayerState and then call MainActivity's resetPlayerFragment or
 * removeSongFromQueuePage.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.SongAdapter;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaDeleter;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import player.control.PlaybackCommands;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Song;

import viewmodel.AudiobookViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudiobookFragment extends Fragment implements SongActionDialog.SongActionListener, ChoosePlaylistDialog.PlaylistChooserListener {
    /**
     * Request code passed to MediaDeleter and matched again in onActivityResult to recognise the
     * answer to a system delete request.
     */
    private static final int REQUEST_DELETE = 1112;
    /**
     * Together with songType, tags PlayerState so onSongClick can tell whether the current queue
     * was built from this list.
     */
    private final long listId = -4L;
    private final int songType = 9;
    private TextView totalText;
    private ProgressBar progressBar;
    private TextView emptyText;
    private SharedPreferences preferences;
    private SongAdapter adapter;
    private AudiobookViewModel viewModel;
    /**
     * Final, and the same object is handed to the adapter in onViewCreated, so showSongs refills
     * it in place instead of replacing it.
     */
    private final List<Song> songs = new ArrayList<>();
    private Disposable disposable;
    private Menu menu;
    /**
     * Stays -1 until a row's options are opened. onDelete and onSettingsResult range-check it,
     * while the other dialog callbacks index with it directly.
     */
    private int selectedPosition = -1;
    /**
     * Song awaiting the system delete answer. It is set before the request is made so
     * onActivityResult knows which song the answer is about.
     */
    private Song pendingSong;
    /**
     * Registered while the field is initialised, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onSettingsResult);
    /**
     * Premium status as it was when the fragment was built. onResume compares it with the current
     * status to spot a change.
     */
    protected final AtomicBoolean wasPremium =
            new AtomicBoolean(MyApplication.isPremiumUser());

    /**
     * Clean-up after a song is gone from storage: it drops the song from the view model, the
     * shared queue, the queue page and the play history.
     */
    private void onSongDeleted(Song song) {
        viewModel.removeSong(song);

        // Matches by id and stops at the first hit, so a song that appears in the queue more than
        // once loses only one entry.
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (song.getId() == PlayerState.queue.get(i).getId()) {
                // The Integer cast picks remove(Object), which removes the value rather than the
                // index. With five queued songs the value 4 goes, so the remaining indices fit the
                // shorter queue.
                PlayerState.queuePositions.remove((Integer) (PlayerState.queue.size() - 1));
                PlayerState.queue.remove(song);
                // Keeps the same song current. Example: with the queue position at 3, removing
                // index 1 moves the position to 2. Removing index 3 or later leaves it unchanged.
                if (i < PlayerState.queuePosition) {
                    PlayerState.queuePosition--;
                }
                break;
            }
        }
        ((MainActivity) requireActivity()).removeSongFromQueuePage(song);

        ToastUtils.showToast(getActivity(), R.string.msg_delete_song_success, Toast.LENGTH_LONG);

        // Only updates the count when a DetailFragment holds content_layout. It passes the size of
        // the local list at this moment.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_layout);

        if (fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).setSongCount(songs.size());

        }
        // History is cleared by id, so a placeholder song restored after recreation still matches.
        removeFromHistory(song.getId());
    }

    /**
     * Refuses the song that is playing. Otherwise it deletes the file first and only then tells
     * MusicUtils and runs onSongDeleted.
     */
    private void deleteSongFile(Song song) {
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        File file = new File(song.getPath());
        // When the file is already missing, the media record is still removed but a failure is
        // shown and onSongDeleted is not called, so the row stays until the list reloads.
        if (file.exists()) {


            if (file.delete()) {
                // Tell MediaScanner we deleted the file
                MusicUtils.deleteSong(requireContext(), song.getId());

                // delete successful
                onSongDeleted(song);

            } else {
                // delete failed
                ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
            }
        } else {
            MusicUtils.deleteSong(requireContext(), song.getId());
            ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
        }
    }

    /**
     * The settings screen returns no grant result, so canWrite is checked again. Below Android 6
     * the launcher is never started, so nothing runs there.
     */
    private void onSettingsResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getActivity())) {
                // The list may have reloaded while the settings screen was open, so the stored
                // position is range-checked again.
                if ((selectedPosition >= 0) && (selectedPosition < songs.size())) {
                    MusicUtils.setAsRingtone(requireContext(), songs.get(selectedPosition));
                }
            } else {
                //at this point you know: ACTION_MANAGE_WRITE_SETTINGS permission is denied.
                Toast.makeText(getActivity(), getResources().getString(R.string.write_settings_permission_denied), Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void onToolbarClicked(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private boolean onToolbarItemClick(MenuItem item) {
        // Search replaces this fragment in content_layout and is put on the back stack, so Back
        // returns here. Any other item returns false and is left unhandled.
        if (item.getItemId() == R.id.action_search) {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            Fragment searchHostFragment = SearchFragment
                    .newInstance(SearchFragment.TAB_AUDIO_BOOKS);
            transaction.replace(R.id.content_layout, searchHostFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            return true;
        }
        return false;
    }

    private void showSongOptions(int position) {
        // Invalid positions are ignored, so selectedPosition keeps its previous value.
        if (position < 0 || position >= songs.size()) return;

        selectedPosition = position;

        SongActionDialog
                .newInstance(songs.get(position), SongActionDialog.TYPE_AUDIOBOOK, this)
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * LiveData observer. It hides the spinner, swaps in the new contents and redraws every row.
     * The menu must already be set, which onViewCreated does before it starts observing.
     */
    private void showSongs(List<Song> songs) {

        progressBar.setVisibility(View.GONE);
        this.songs.clear();
        this.songs.addAll(songs);
        adapter.notifyDataSetChanged();


        // With no songs, search is hidden and the empty text is shown. With one or more songs, the
        // reverse.
        if (this.songs.isEmpty()) {
            menu.findItem(R.id.action_search).setVisible(false);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            menu.findItem(R.id.action_search).setVisible(true);
            emptyText.setVisibility(View.GONE);

        }
        // Formats the label, a colon and the count. For three songs this gives the total label
        // followed by ": 3".
        totalText.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.total), songs.size()));
    }

    public static Fragment newInstance() {
        return new AudiobookFragment();
    }

    /**
     * Uses add on main_layout rather than replace, so this fragment stays underneath the track
     * chooser and is shown again when Back pops it.
     */
    private void onAddClick(View view) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment chooseTracksFragment = ChooseTracksFragment
                .newInstanceForAddTo(ChooseTracksFragment.MODE_AUDIOBOOK);
        transaction.add(R.id.main_layout, chooseTracksFragment).addToBackStack(null).commit();
    }


    /**
     * Runs on a background scheduler, so it only sets shared player state and asks for playback.
     * It reads a copy of the list taken on the main thread, which a reload cannot change meanwhile.
     * The returned value only tells the subscriber to update the playing row.
     */
    private Boolean prepareQueue(List<Song> songs, int position) throws Exception {
        PlayerState.queue.clear();
        PlayerState.queue.addAll(songs);
        PlayerState.songListId = listId;
        PlayerState.songType = songType;
        PlayerState.queueActive = false;
        PlayerState.queuePosition = position;
        // position was range-checked in onSongClick against the same songs the copy was taken
        // from, in the same main-thread call, so it is in range here.
        PlayerState.currentSongId = songs.get(position).getId();
        PlaybackCommands.play(getActivity());
        return true;

    }

    /**
     * The new name keeps the old extension. Example: "/dir/Book.mp3" renamed to "Part 1" becomes
     * "/dir/Part 1.mp3". An existing target file stops the rename.
     */
    private void renameSong(Song song, String name) {
        String path = song.getPath();
        File oldFile = new File(path);
        String extension = "";
        int index = path.lastIndexOf(".");
        if (index > 0) {
            extension = path.substring(index);
        }
        String newName = name + extension;

        String newPath = oldFile.getParent() + File.separator + newName;
        File newFile = new File(newPath);

        if (newFile.exists()) {
            ToastUtils.showToast(getContext(), getString(R.string.msg_file_name_exist), Toast.LENGTH_SHORT);
            return;
        }

        // The file on disk is renamed first. The song object, the view model and the media store
        // are updated only after that succeeds.
        if (oldFile.renameTo(newFile)) {
            // Update database
            song.setTitle(name);
            song.setPath(newPath);
            viewModel.updateSong(song);


            //Update Mediastore
            if (!MusicUtils.renameSong(getActivity(), song, extension)) {
                getContext().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));

            }
            // A queued copy with the same id is replaced by the renamed song and the player is
            // reset, so it shows the new title and path.
            for (int i = 0; i < PlayerState.queue.size(); i++) {
                if (song.getId() == PlayerState.queue.get(i).getId()) {
                    PlayerState.queue.set(i, song);
                    ((MainActivity) requireActivity()).resetPlayerFragment();
                    break;
                }

            }
            ToastUtils.showToast(getActivity(), R.string.msg_rename_success, Toast.LENGTH_LONG);

        } else {
            // rename failed
            ToastUtils.showToast(getActivity(), R.string.msg_rename_failed, Toast.LENGTH_LONG);
        }
    }

    private void confirmDelete(final Song song) {
        // The playing song cannot be deleted. This check runs again in deleteSongFile for the
        // dialog path.
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        Uri mediaUri = ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId());
        pendingSong = song;

        // When MediaDeleter returns true, the system handles the confirmation and the answer
        // arrives in onActivityResult. Otherwise this fragment asks for confirmation itself and
        // deletes the file directly.
        if (MediaDeleter.requestDeleteFromFragment(this, mediaUri, REQUEST_DELETE)) return;

        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.delete),
                getString(R.string.msg_confirm_delete_song),
                ()-> deleteSongConfirmed(song));
    }

    private void deleteSongConfirmed(Song song) {
        deleteSongFile(song);
    }

    /**
     * Copies the list on the main thread before handing it to the io thread, so a reload cannot
     * change it mid-read. Only the latest subscription is kept for onDestroyView to dispose.
     */
    private void startPlaybackAsync(int position) {
        List<Song> list = new ArrayList<>(songs);
        this.disposable =
                Observable.fromCallable(() -> prepareQueue(list, position))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> scrollToPosition(position, b));
    }

    private void onSongClick(int position) {
        // Out-of-range taps are ignored, which also keeps prepareQueue's index valid.
        if (position >= songs.size() || position < 0) return;

        // Shows one interstitial and then clears the static flag, so later taps skip the ad until
        // something sets adsEnabled again.
        if (!MyApplication.isPremiumUser() && MainActivity.adsEnabled && getActivity() != null) {
            ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
            MainActivity.adsEnabled = false;
        }
        // Tapping the song that is already current does not restart it. It only acts when the
        // queue is active.
        if (songs.get(position).getId() == PlayerState.currentSongId) {
            if (PlayerState.queueActive) {
                // The queue is rebuilt from this list when it came from another list or type, or
                // holds only one song. Otherwise the existing queue is kept and playback is simply
                // resumed.
                if (PlayerState.songType != songType ||
                        listId != PlayerState.songListId || PlayerState.queue.size() == 1) {
                    PlayerState.queue.clear();
                    PlayerState.queue.addAll(songs);
                    PlayerState.songListId = listId;
                    PlayerState.queuePosition = position;
                    PlayerState.currentSongId = songs.get(position).getId();
                    PlayerState.songType = songType;
                    PlayerState.queuePositions.clear();

                    PlayerState.rebuildQueuePositions();
                    // Removes the value equal to position, not the element at that index, so the
                    // current song's index is not left among the queue positions.
                    PlayerState.queuePositions.remove((Integer) position);

                    ((MainActivity) requireActivity()).resetPlayerFragment();
                    PlayerState.songListId = listId;
                    PlayerState.songType = songType;
                    // Saves the list id, position and type under these keys. apply writes them in
                    // the background.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("song_list_id", PlayerState.songListId);
                    editor.putInt("song_pos", PlayerState.queuePosition);
                    editor.putInt("song_type", PlayerState.songType);
                    editor.apply();
                }
                PlaybackCommands.play(getActivity());
            }
            return;
        }


        startPlaybackAsync(position);
    }

    /**
     * Only marks the row at position as playing. The Boolean from prepareQueue is not read.
     */
    private void scrollToPosition(int position, Boolean b) throws Throwable {
        adapter.updatePlayingPosition(position);
    }

    /**
     * Highlights the first row whose id matches the current song. If no row matches, nothing
     * changes.
     */
    public void scrollToPlaying() {
        for (int i = 0; i < this.songs.size(); i++) {
            if (songs.get(i).getId() == PlayerState.currentSongId) {
                adapter.updatePlayingPosition(i);
                break;
            }
        }
    }

    private void removeFromHistory(long songId) {
        // History is a string of ids, each ending with a comma. Example: removing 12 from
        // "7,12,30," gives "7,30,". Whole ids are matched, so 12 leaves 112 alone.
        String data = songId + ",";
        SharedPreferences pref = MusicUtils.getDefaultPreferences(getActivity());

        String listCommaSeparatedString = pref.getString("pref_list_history", "");
        // An empty history is left as it is, with nothing written.
        if (!TextUtils.isEmpty(listCommaSeparatedString)) {
            // The extra leading comma lets the first id match too. Example: removing 12 from
            // "12,30," turns ",12,30," into ",30,", and substring(1) gives "30,".
            if (("," + listCommaSeparatedString).contains("," + data)) {
                listCommaSeparatedString = ("," + listCommaSeparatedString).replace("," + data, ",").substring(1);
            }
            // Writes the history back even when the id was absent, in which case the value is
            // unchanged.
            SharedPreferences.Editor editor = MusicUtils.getDefaultPreferences(getActivity()).edit();
            editor.putString("pref_list_history", listCommaSeparatedString);
            editor.apply();
        }
    }

    private void showRenameDialog(final Song song) {

        // The input starts with the current title. The empty-title message is passed for
        // DialogUtils to show, and the accepted text goes to renameSong.
        DialogUtils.showInputDialog(getActivity(),
                getString(R.string.rename),
                song.getTitle(),
                getString(R.string.msg_song_title_empty),
                s -> renameSong(song, s));
    }

    /**
     * A message with an object removes that object from the list and redraws all rows. A message
     * without one only moves the playing highlight.
     */
    public void handleSongMessage(Message message) {
        if (message.obj != null) {

            songs.remove(message.obj);
        } else {
            // Returns right after highlighting the current song. If no row matches, it falls
            // through to a full redraw.
            for (int i = 0; i < this.songs.size(); i++) {
                if (songs.get(i).getId() == PlayerState.currentSongId) {
                    adapter.updatePlayingPosition(i);
                    return;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRename() {
        // Relies on showSongOptions having stored a valid position before the dialog called back.
        // The same holds for the callbacks below.
        Song song = songs.get(selectedPosition);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(requireContext(), R.string.msg_rename_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        showRenameDialog(song);
    }

    /**
     * Moves the song so it plays right after the current one, keeping queuePosition and the index
     * values in queuePositions consistent with the new order.
     */
    @Override
    public void onPlayNext() {
        Song song = songs.get(selectedPosition);


        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(getActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
            return;
        }
        // An existing copy is taken out first so the song is not queued twice. Its removal shifts
        // the current position as in onSongDeleted.
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == song.getId()) {

                if (i < PlayerState.queuePosition) {
                    PlayerState.queuePosition--;
                }
                PlayerState.queuePositions.remove((Integer) (PlayerState.queue.size() - 1));
                PlayerState.queue.remove(i);

                break;
            }
        }
        // For an empty queue the song is simply appended. Otherwise it goes directly after
        // queuePosition.
        if (PlayerState.queue.isEmpty()) {
            PlayerState.queue.add(song);
        } else {
            PlayerState.queue.add(PlayerState.queuePosition + 1, song);
        }


        // Every stored index after the current one moves up by one to make room for the insert.
        // Example: queue A,B,C at position 0 with positions [1,2] and C chosen: C is removed and
        // value 2 dropped, giving [1]. C is inserted at index 1, 1 becomes 2, and 1 is put in
        // front, giving [1,2].
        for (int i = 0; i < PlayerState.queuePositions.size(); i++) {
            Integer index = PlayerState.queuePositions.get(i);
            if (index > PlayerState.queuePosition) {
                PlayerState.queuePositions.set(i, index + 1);
            }
        }
        // The new slot is placed first in queuePositions.
        PlayerState.queuePositions.add(0, PlayerState.queuePosition + 1);
        ((MainActivity) requireActivity()).resetPlayerFragment();

        ToastUtils.showToast(getActivity(), R.string.msg_play_next, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAddToQueue() {
        Song song = songs.get(selectedPosition);


        // The playing song and any song already queued (matched by id) are refused, so the queue
        // never gets a duplicate this way.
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
        // Records the appended song's index. Example: three queued songs, then the new one at
        // index 3.
        PlayerState.queuePositions.add(PlayerState.queue.size() - 1);
        ((MainActivity) requireActivity()).resetPlayerFragment();

        ToastUtils.showToast(getActivity(), R.string.msg_add_to_queue, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSetAsRingtone() {
        // On Android 6 and later, write-settings permission is required. Without it, the request
        // is launched and onSettingsResult finishes the job once the user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {
                DialogUtils.requestWriteSettingsPermission(getContext(), settingsLauncher);
                return;
            }
        }
        //your code if permission already granted
        if (MusicUtils.setAsRingtone(requireContext(), songs.get(selectedPosition))) {
            ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        }


    }

    @Override
    public void onDelete() {
        // Only a position inside the current list can be deleted. Other positions are ignored.
        if ((selectedPosition >= 0) && (selectedPosition < songs.size())) {
            confirmDelete(songs.get(selectedPosition));
        }
    }

    /**
     * On a confirmed system delete, only the clean-up in onSongDeleted runs. No file is deleted
     * here. Other request codes go to the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_DELETE) {
            // After recreation pendingSong holds only an id, which is enough because onSongDeleted
            // matches songs by id.
            if (resultCode == Activity.RESULT_OK) onSongDeleted(pendingSong);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void createPlaylistAndAddSong(String name, long songId) {

        // A failed add stops here, with no playlist refresh and no ad.
        boolean ok = MediaQueries.addSongToPlaylistByName(getActivity(), name, songId);
        if (!ok) return;
        // The playlists tab is refreshed only when this fragment is nested inside a HomeFragment.
        Fragment f = getParentFragment();
        if (f instanceof HomeFragment)
            ((HomeFragment) f).refreshPlaylistsTab();

        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
    }

    /**
     * Called for a playlist name that already exists. Nothing changes unless the user confirms the
     * overwrite.
     */
    @Override
    public void addSongToPlaylist(long playlistId, String playlistName, long songId) {
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.playlist_exist),
                getString(R.string.msg_overwrite),
                () -> overwritePlaylist(playlistId, playlistName, songId));

    }

    /**
     * Clears the playlist and then adds the song by name, so the playlist ends up holding only
     * this song. The add result is not checked before refreshing.
     */
    private void overwritePlaylist(long playlistId, String playlistName, long songId) {
        MediaQueries.clearPlaylistMembers(getActivity(), playlistId);

        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
        Fragment f = getParentFragment();
        if (f instanceof HomeFragment)
            ((HomeFragment) f).refreshPlaylistsTab();

    }

    @Override
    public void onAddToAudiobook() {
    }

    @Override
    public void onRemoveFromAudiobook() {
        Song song = songs.get(selectedPosition);

        // The playing song cannot be removed. The removal only takes the song out of this list and
        // leaves its file alone.
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_remove_playing_song, Toast.LENGTH_SHORT);
            return;
        }

        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.remove_from_audiobook)
                .setMessage(R.string.msg_remove_from_audiobook)
                .setPositiveButton(R.string.remove, (dialog, which) -> onRemoveConfirmed(song, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Removes the song from the list. The shared queue is edited only when it was built from this
     * list's type, with the same index bookkeeping as onSongDeleted.
     */
    private void onRemoveConfirmed(Song song, DialogInterface dialog, int which) {
        viewModel.removeSong(song);

        if (PlayerState.songType == songType) {
            for (int i = 0; i < PlayerState.queue.size(); i++) {
                if (song.getId() == PlayerState.queue.get(i).getId()) {
                    PlayerState.queuePositions.remove((Integer) (PlayerState.queue.size() - 1));
                    PlayerState.queue.remove(song);
                    if (i < PlayerState.queuePosition) {
                        PlayerState.queuePosition--;
                    }
                    break;
                }
            }
            ((MainActivity) requireActivity()).removeSongFromQueuePage(song);
        }

    }

    @Override
    public void onAddToPlaylist() {
        // The chooser reports back through createPlaylistAndAddSong for a new name or
        // addSongToPlaylist for an existing one.
        ChoosePlaylistDialog.newInstance(songs.get(selectedPosition).getId(), this)
                .show(requireActivity().getSupportFragmentManager(), null);

    }

    @Override
    public void onShare() {
        MusicUtils.shareSong(requireContext(), songs.get(selectedPosition));
    }

    @Override
    public void onCut() {
        // The editor is opened only when the host is MainActivity. Otherwise the action does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openRingdroidEditor(songs.get(selectedPosition));
        }
    }

    @Override
    public void onDetails() {
        DialogUtils.showSongDetails(getContext(), songs.get(selectedPosition));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending playback result from reaching the adapter after the view is
        // gone. Work already done in prepareQueue is not undone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nếu trạng thái Premium thay đổi khi đang ở màn này
        if (wasPremium.get() != MyApplication.isPremiumUser()) {
            wasPremium.set(MyApplication.isPremiumUser());
            // Rows are redrawn only when the user has become premium. Losing premium updates the
            // flag without a redraw.
            if (MyApplication.isPremiumUser()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audiobooks, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the view model and its song list outlive this fragment's view
        // and instance.
        viewModel = new ViewModelProvider(getActivity()).get(AudiobookViewModel.class);

        preferences = MusicUtils.getDefaultPreferences(getActivity());
        // Copies the saved shuffle setting into PlayerState each time this fragment is created.
        PlayerState.shuffle = (preferences.getBoolean("pref_shuffle", false));
        // A delete still waiting for the system's answer when the screen was recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("pending_song_id")) {
            // Only the id is real in this placeholder. The other fields are null or zero.
            pendingSong = new Song(savedInstanceState.getLong("pending_song_id"), null, null, null, 0, null, 0, 0, 0, 0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lists match songs by id, so the id is all the delete answer needs.
        if (pendingSong != null) outState.putLong("pending_song_id", pendingSong.getId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onToolbarClicked);
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(this::onToolbarItemClick);
        // The menu is kept before observing starts, because showSongs toggles its search item.
        menu = toolbar.getMenu();

        totalText = view.findViewById(R.id.text_detail);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyText = view.findViewById(R.id.text_empty);
        // The adapter gets the same list showSongs refills, so notifyDataSetChanged is enough to
        // show new data.
        adapter = new SongAdapter(getContext(), songs);
        adapter.setItemClickListener(this::onSongClick);
        adapter.setMoreClickListener(this::showSongOptions);
        RecyclerView recyclerView;
        recyclerView = view.findViewById(R.id.rv_list_songs);
        recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates once the view is destroyed. The
        // observer is registered after the menu and adapter exist.
        viewModel.getSongs().observe(getViewLifecycleOwner(), this::showSongs);
        view.findViewById(R.id.btn_add).setOnClickListener(this::onAddClick);
        // Logged each time the view is created, including when the fragment returns from the back
        // stack.
        AnalyticsUtils.logEvent("on_screen_audiobook");

    }
}
