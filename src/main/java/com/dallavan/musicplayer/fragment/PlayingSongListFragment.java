/*
 * Shows the shared playback queue (PlayerState.queue) in a RecyclerView and handles the per-song
 * actions chosen in SongActionDialog: share, add to playlist, rename, cut, set as ringtone, delete
 * and details. A tap on a row goes to playSongAt, which updates PlayerState and sends a play
 * command. A tap on a row's more button goes to showOptionsDialog, which stores selectedPosition
 * so the later action callbacks read the same song. A delete first tries a system delete request
 * and keeps pendingSong until onActivityResult; if no request is started, it falls back to a
 * confirm dialog and removes the file directly. Successful deletes and renames update the queue,
 * the audiobook view model, MainActivity and the history preference.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.adapter.PlayingSongAdapter;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaDeleter;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import viewmodel.AudiobookViewModel;
import viewmodel.SongListViewModel;

import player.control.PlaybackCommands;

/**
 * Fragment for displaying a list of songs.
 */
public class PlayingSongListFragment extends Fragment implements SongActionDialog.SongActionListener, ChoosePlaylistDialog.PlaylistChooserListener {


    /**
     * Request code passed to MediaDeleter and matched in onActivityResult to recognise the answer
     * to a delete request.
     */
    private static final int REQUEST_DELETE_SONG = 123;
    /**
     * Assigned in setupRecyclerView, so it is null until onViewCreated has run.
     */
    private List<Song> songs;

    /**
     * Created together with the view, so the package-private refresh methods below check it for
     * null before using it.
     */
    private PlayingSongAdapter songAdapter;
    private SongListViewModel viewModel;

    /**
     * Index into songs of the row whose options dialog was opened last; each action callback and
     * the write-settings result read the song at this index.
     */
    private int selectedPosition = 0;
    /**
     * Premium flag as it was at creation or at the last onResume; onResume compares it with the
     * current flag to notice a change made while the fragment was away.
     */
    protected final AtomicBoolean cachedState = new AtomicBoolean(MyApplication.isPremiumUser());

    /**
     * Song waiting for the system's delete answer; removeSong matches queue entries by its id.
     */
    private Song pendingSong;
    /**
     * playingIndex is the queue index of the song that was current before the last tap, and
     * playingPosition is the tapped index; refreshPlaybackPosition redraws just these two rows.
     */
    private int playingIndex = RecyclerView.NO_POSITION, playingPosition = RecyclerView.NO_POSITION;
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started; the result goes to onWriteSettingsResult, which retries the
     * ringtone action.
     */
    private final ActivityResultLauncher<Intent> writeSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onWriteSettingsResult);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one SongListViewModel instance with the
        // activity's other users of it; removeSong calls its refreshCounts.
        viewModel = new ViewModelProvider(getActivity()).get(SongListViewModel.class);
        // A delete still waiting for the system's answer when the screen was recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("pending_song_id")) {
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
    public void onResume() {
        super.onResume();
        // Update the existing cached state and if the state changed from the last resume
        if (cachedState.get() != MyApplication.isPremiumUser()) {
            cachedState.set(MyApplication.isPremiumUser());
            // Refresh adapter only if the state was changed to Premium
            if (MyApplication.isPremiumUser()) {
                // A change away from premium leaves the list as it is drawn until the next
                // refresh.
                songAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation because setupRecyclerView looks up rv_list_songs in the inflated
        // view.
        setupRecyclerView(view);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_musics_trans, container, false);
    }

    private void setupRecyclerView(View rootView) {

        // songs holds the same list object as PlayerState.queue, so removing from songs (for
        // example in removeSongFromAdapter) also changes the shared playback list.
        songs =PlayerState.queue;
        // Row taps pass the row index to playSongAt; more-button taps pass it to
        // showOptionsDialog.
        songAdapter = new PlayingSongAdapter(getContext(), songs,
                this::playSongAt);
        songAdapter.setMoreClickListener(this::showOptionsDialog);

        RecyclerView rvListSongs = rootView.findViewById(R.id.rv_list_songs);
        rvListSongs.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListSongs.setAdapter(songAdapter);
    }

    private void showOptionsDialog(int songIndex) {
        // An out-of-range index is ignored and leaves selectedPosition unchanged.
        if (songIndex < 0 || songIndex >= songs.size()) return;
        selectedPosition = songIndex;
        // The dialog reports the chosen action back to this fragment through the
        // SongActionListener methods below.
        SongActionDialog.newInstance(songs.get(songIndex), SongActionDialog.TYPE_IN_QUEUE, this).show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onPlayNext() {

    }

    @Override
    public void onAddToQueue() {

    }

    @Override
    public void onAddToAudiobook() {

    }

    @Override
    public void onRemoveFromAudiobook() {

    }

    @Override
    public void onShare() {
        MusicUtils.shareSong(requireContext(), songs.get(selectedPosition));
    }

    @Override
    public void onAddToPlaylist() {
        // The chooser answers through addSongToPlaylist for an existing playlist, or through
        // createPlaylistAndAddSong for a new name.
        ChoosePlaylistDialog.newInstance(songs.get(selectedPosition).getId(), this)
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onRename() {
        Song song = songs.get(selectedPosition);
        if (song.getId() == PlayerState.currentSongId) {
            ToastUtils.showToast(requireContext(), R.string.msg_rename_playing_song, Toast.LENGTH_SHORT);
        } else {
            showRenameDialog(song);
        }
    }

    @Override
    public void onCut() {
        // The cut editor is opened through MainActivity; under any other host activity this action
        // does nothing.
        if (getActivity()instanceof MainActivity){
            ((MainActivity) getActivity()).openRingdroidEditor(songs.get(selectedPosition));
        }
    }

    @Override
    public void onSetAsRingtone() {
        // From API 23 the WRITE_SETTINGS permission has to be granted by the user; without it, the
        // permission is requested through writeSettingsLauncher and onWriteSettingsResult retries
        // the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {
                DialogUtils.requestWriteSettingsPermission(getContext(), writeSettingsLauncher);
                return;
            }
        }
        // An interstitial is shown only when the ringtone was set; the retry in
        // onWriteSettingsResult shows none.
        if (MusicUtils.setAsRingtone(requireActivity(), songs.get(selectedPosition))) {
            ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        }
    }

    @Override
    public void onDelete() {
        // requestDeleteSong refuses the song that is currently playing.
        requestDeleteSong(songs.get(selectedPosition));
    }

    @Override
    public void onDetails() {
        DialogUtils.showSongDetails(getContext(), songs.get(selectedPosition));
    }


    /**
     * Checks the permission again on return, because the user may have left the settings screen
     * without granting it, and checks the index because the list may have changed in the meantime.
     */
    private void onWriteSettingsResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getActivity())) {
                if (selectedPosition >= 0 && selectedPosition < songs.size()) {
                    MusicUtils.setAsRingtone(requireActivity(), songs.get(selectedPosition));
                }
            } else {
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.write_settings_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Overwrite the playlist with the song and refresh
    private void addToPlaylist(long playlistId, String playlistName, long songId) {
        // Clear the existing playlist before adding the song
        MediaQueries.clearPlaylistMembers(getActivity(), playlistId);
        // playlistId is used only for clearing; the song is added by looking the playlist up by
        // its name.
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);

        // Refresh
        ((MainActivity) requireActivity()).refreshCurrentFragment();
    }

    // Rename the current song to the given new name
    private void renameSong(Song song, String newName) {
        // Create rename file by appending the new name and the original file extension
        String oldPath = song.getPath();
        File oldFile = new File(oldPath);
        // For "/music/a/song.mp3" the last dot is at index 13, which gives the extension ".mp3"; a
        // path with no dot, or with a dot only at index 0, gives an empty extension.
        int oldIndexExtension = oldPath.lastIndexOf(".");
        String extension = oldIndexExtension > 0 ? oldPath.substring(oldIndexExtension) : "";
        // Keeps the directory and the extension: renaming to "tune" gives "/music/a/tune.mp3".
        String newSongPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + extension;
        File newFile = new File(newSongPath);

        // Can't rename, file name already exist
        if (newFile.exists()) {
            ToastUtils.showToast(getContext(), getString(R.string.msg_file_name_exist), Toast.LENGTH_SHORT);
            return;
        }

        // Rename file
        boolean isRenamed = oldFile.renameTo(newFile);
        if (isRenamed) {
            // The title becomes the new name without the extension.
            song.setTitle(newName);
            song.setPath(newSongPath);
            // Update the new metadata in the audiobook list and UI
            AudiobookViewModel audioBookViewModel = new ViewModelProvider(getActivity()).get(AudiobookViewModel.class);
            // The audiobook list gets the same updated Song object, so its title and path match
            // the renamed file.
            audioBookViewModel.updateSong(song);
            // selectedPosition still points at the row the rename started from, because the input
            // dialog was opened for that song.
            songAdapter.notifyItemChanged(selectedPosition);
            // Update the media store entry
            if (!MusicUtils.renameSong(getActivity(), song, extension)) {
                // If failed, rescan the file system to update new change
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
            }

            // Update the changed meta to UI
            for (int i = 0; i < PlayerState.queue.size(); i++) {
                // Replaces the first queue entry with the same id by the renamed object and
                // reports it to MainActivity with false as the second argument, where removeSong
                // passes true.
                if (song.getId() == PlayerState.queue.get(i).getId()) {
                    PlayerState.queue.set(i, song);
                    ((MainActivity) requireActivity()).onSongRemoved(song,false);
                    break;
                }
            }

            // Show status
            ToastUtils.showToast(getActivity(), R.string.msg_rename_success, Toast.LENGTH_LONG);
        } else {
            // Can't rename file
            ToastUtils.showToast(getActivity(), R.string.msg_rename_failed, Toast.LENGTH_LONG);
        }
    }

    // Remove the song from playlist and others features
    private void removeSong(Song song) {
        // Only the first queue entry with the song's id is handled.
        for (int i=0;i<PlayerState.queue.size();i++){
            if (song.getId() == PlayerState.queue.get(i).getId()) {
                // Integer.valueOf makes this a removal by value rather than by index: for a
                // five-song queue it removes the entry equal to 4.
                PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queue.size() - 1));
                PlayerState.queue.remove(song);
                // Removing a song that sits before the current position moves the current index
                // down by one. For example, deleting index 1 while index 3 plays leaves
                // queuePosition at 2, which is still the same song.
                if (i < PlayerState.queuePosition) {
                    PlayerState.queuePosition -= 1;
                }
                break;
            }
        }

        // Reload the song list and remove the deleted song from the audiobook list
        viewModel.refreshCounts();
        AudiobookViewModel audioBookViewModel = new ViewModelProvider(getActivity()).get(AudiobookViewModel.class);
        audioBookViewModel.removeSong(song);

        // Then remove from UI
        ((MainActivity) requireActivity()).onSongRemoved(song,true);
        // The adapter holds the queue list itself, so a full refresh redraws it after the removal
        // above.
        songAdapter.notifyDataSetChanged();

        // Remove song from History playlist if exist
        removeFromHistory(song.getId());

        ToastUtils.showToast(getActivity(), R.string.msg_delete_song_success, Toast.LENGTH_LONG);
    }

    private void requestDeleteSong(final Song song) {
        if (PlayerState.currentSongId != song.getId()) {
            // Try the system delete request first
            pendingSong = song;
            // A false return means no system request was started, so the confirm dialog is shown
            // instead.
            if (!MediaDeleter.requestDeleteFromFragment(this,
                    ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId()),
                    REQUEST_DELETE_SONG)) {
                // Otherwise ask for confirmation and delete the file directly
                DialogUtils.showConfirmDialog(getActivity(),
                        getString(R.string.delete),
                        getString(R.string.msg_confirm_delete_song),
                        () -> confirmDeleteSong(song));
            }
        } else {
            // Can't delete song when it's playing
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
        }
    }

    private void confirmDeleteSong(Song song) {
        deleteSong(song);
    }

    // Delete the song file and its media store entry
    private void deleteSong(Song song) {
        // Checked again because the current song can change while the confirm dialog is open.
        if (PlayerState.currentSongId == song.getId()) {
            ToastUtils.showToast(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }
        File file = new File(song.getPath());
        // A file that no longer exists still has its media store entry removed, but the delete is
        // reported as failed and the song stays in the queue.
        if (file.exists()) {
            // The media store entry is removed only after the file itself has been deleted.
            if (file.delete()) {
                MusicUtils.deleteSong(requireActivity(), song.getId());
                removeSong(song);
            } else {
                ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
            }
        } else {
            MusicUtils.deleteSong(requireActivity(), song.getId());
            ToastUtils.showToast(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_DELETE_SONG:
                // Any other result, such as the user declining, leaves the song in place;
                // pendingSong is not cleared here.
                if (resultCode == Activity.RESULT_OK)
                    removeSong(pendingSong);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addSongToPlaylist(final long playlistId, final String playlistName, final long songId) {
        // Reached when the user picks an existing playlist; confirming replaces its contents
        // through addToPlaylist.
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.playlist_exist),
                getString(R.string.msg_overwrite),
                () -> addToPlaylist(playlistId, playlistName, songId));
    }

    @Override
    public void createPlaylistAndAddSong(String playlistName, long songId) {
        // For a new playlist name the song is added without the overwrite prompt.
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
        ((MainActivity) requireActivity()).refreshCurrentFragment();
    }

    public static PlayingSongListFragment newInstance() {
        return new PlayingSongListFragment();
    }

    private void playSongAt(int position) {
        if (
                (!PlayerState.queue.isEmpty())
                        && (position < 0 || position > PlayerState.queue.size())
        ) return;

        // Tapping the song that is already current only resumes it if it is paused; otherwise
        // nothing changes.
        if (songs.get(position).getId() == PlayerState.currentSongId) {
            if (PlayerState.isPaused)
                PlaybackCommands.play(getActivity());
            return;
        }
        // Finds the index of the old current song before currentSongId changes, so that
        // refreshPlaybackPosition can redraw both that row and the tapped one.
        int i = 0;
        for (Song one : songs) {
            if (PlayerState.currentSongId == one.getId()) {
                playingIndex = i;
                break;
            }
            i++;
        }
        playingPosition = position;
        // queuePosition, currentSongId and isPaused are all set before PlaybackCommands.play is
        // sent.
        PlayerState.queuePosition = position;
        PlayerState.currentSongId = songs.get(position).getId();
        PlayerState.isPaused = false;
        PlaybackCommands.play(getActivity());
    }

    private void removeFromHistory(long songId) {

        // History is stored as ids each followed by a comma, for example "12,34,". Whole ids are
        // matched. An empty history is left untouched and not written back.
        String strId = songId + ",";
        SharedPreferences pref = MusicUtils.getDefaultPreferences(getActivity());
        String strHistory = pref.getString("pref_list_history", "");

        if (!TextUtils.isEmpty(strHistory)) {
            // The leading comma makes the match cover whole ids. For id 2 and history "12,2,", the
            // string ",12,2," contains ",2," and becomes ",12,", then "12,". Id 1 would not match,
            // because ",1," is not in ",12,2,".
            if (("," + strHistory).contains("," + strId)) {
                strHistory = ("," + strHistory).replace("," + strId, ",").substring(1);
            }
            // A non-empty history is written back even when the id was not found, with its value
            // unchanged.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_list_history", strHistory);
            editor.apply();
        }
    }

    /**
     * Remove a song from this list
     */
    void removeSongFromAdapter(Song theOne) {
        // Does nothing before the view exists, since songs is still null then.
        if (songAdapter != null) {
            for (Song one : songs) {
                if (one.getId() == theOne.getId()) {
                    // Breaking right after the removal ends the for-each loop before its iterator
                    // could fail on the changed list.
                    songs.remove(one);
                    break;
                }
            }
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the index of the current song to the adapter; if that song is not in the queue,
     * nothing happens.
     */
    void scrollToPlayingSong() {
        if (songAdapter == null) return;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId() == PlayerState.currentSongId) {
                songAdapter.updatePlayingPosition(i);
                break;
            }
        }
    }

    void notifyDataChanged() {
        if (songAdapter != null) songAdapter.notifyDataSetChanged();
    }


    /**
     * After playSongAt, only the old and new playing rows are redrawn and playingIndex is cleared,
     * so the next call without a new tap does a full refresh.
     */
    void refreshPlaybackPosition() {
        if (songAdapter != null) {
            if (playingIndex >= 0) {
                songAdapter.notifyItemChanged(playingIndex);
                songAdapter.notifyItemChanged(playingPosition);
                playingIndex = RecyclerView.NO_POSITION;
            } else {
                songAdapter.notifyDataSetChanged();
            }
        }
    }


    private void showRenameDialog(final Song song) {
        // The current title is passed in as the starting text, and the entered name goes to
        // renameSong, which adds the file extension back.
        DialogUtils.showInputDialog(getActivity(),
                getString(R.string.rename),
                song.getTitle(),
                getString(R.string.msg_song_title_empty),
                name -> renameSong(song, name));
    }


}
