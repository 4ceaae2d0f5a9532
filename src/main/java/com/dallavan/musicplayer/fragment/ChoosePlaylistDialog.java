/*
 * Lets the user add one song to a playlist, either by picking an existing one or by typing a name.
 * The song id travels in the arguments, the playlists are queried when the dialog is built, and
 * results go to the PlaylistChooserListener that newInstance stores. A typed name that matches an
 * existing playlist, ignoring case, is sent as an add to that playlist. Any other name is sent as
 * a create-then-add request.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.adapter.PlaylistAdapter;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Playlist;

import java.util.List;

public class ChoosePlaylistDialog extends DialogFragment {


    private long songId;
    private List<Playlist> playlists;

    /**
     * Callbacks through which the chosen or typed playlist name and the song id reach the caller.
     */
    public interface PlaylistChooserListener {
        void createPlaylistAndAddSong(String name, long songId);

        void addSongToPlaylist(long id, String name, long songId);
    }

    /**
     * Set only in newInstance and held in memory. Every use checks it for null first.
     */
    private PlaylistChooserListener listener;

    private void addSongToPlaylistByName(final String name) {
        // With playlists "Rock" and "Jazz", typing "rock" matches the first one and calls
        // addSongToPlaylist with its id and the typed spelling. Typing "Pop" matches nothing and
        // falls through to createPlaylistAndAddSong. The break means only the first match is used.
        boolean isPlaylistExisting = false;
        for (Playlist playlist : playlists) {
            if (name.equalsIgnoreCase(playlist.getName())) {
                isPlaylistExisting = true;
                if (listener != null)
                    listener.addSongToPlaylist(playlist.getId(), name, songId);
                break;
            }
        }
        if ( ! isPlaylistExisting && listener != null) {
            listener.createPlaylistAndAddSong(name, songId);
        }
    }

    /**
     * Receives the tapped row's index into playlists. The dialog closes whether or not a listener
     * is set.
     */
    private void onPlaylistSelected(final int position) {
        if (listener != null) {
            listener.createPlaylistAndAddSong(playlists.get(position).getName(), songId);
        }
        dismiss();
    }


    private void onCreateNewClicked(View v) {
        // The keyboard is hidden and the name prompt opened, then this dialog is dismissed. Only
        // the input dialog remains, and its result goes to addSongToPlaylistByName.
        MusicUtils.hideKeyboard(requireActivity());
        DialogUtils.showInputDialog(getActivity(), getString(R.string.create_new), null,
                getString(R.string.msg_playlist_name_empty), this::addSongToPlaylistByName);
        dismiss();
    }

    public static ChoosePlaylistDialog newInstance(long songId, PlaylistChooserListener listener) {
        ChoosePlaylistDialog dialog = new ChoosePlaylistDialog();
        Bundle args = new Bundle();
        // The song id is stored in the arguments so that onCreate can read it back.
        args.putLong("song_id", songId);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        songId = getArguments().getLong("song_id");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_playlist, null);
        RecyclerView recyclerView = root.findViewById(R.id.rv_playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a field so the click handlers can look playlists up by index or by name.
        playlists = MediaQueries.getAllPlaylists(getActivity());
        recyclerView.setAdapter(new PlaylistAdapter(getActivity(), playlists, 2, this::onPlaylistSelected));
        root.findViewById(R.id.create_new).setOnClickListener(this::onCreateNewClicked);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(root);
        return builder.create();
    }
}
