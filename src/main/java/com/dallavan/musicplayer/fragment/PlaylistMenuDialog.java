/*
 * Builds a dialog of action buttons for one collection, shows or hides the type-specific buttons
 * from an int kept in the fragment arguments, and routes each tap to the caller's
 * FragmentActionListener before closing. newInstance stores the type in the arguments and the
 * listener in a field. onCreateDialog reads the type back to set visibility, then wires every
 * button to the one shared click handler.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.recorder.music.mp3.musicplayer.pro.R;

import app.ui.binding.ChooseActionDialogBinding;

/**
 * Action menu for a whole collection (album, artist, playlist or folder): play next, add to
 * queue and shuffle; albums can also change their art, playlists be renamed or deleted.
 */
public class PlaylistMenuDialog extends DialogFragment {

    /**
     * Callbacks fired on taps. The four abstract ones must be implemented, and the defaulted ones
     * do nothing unless overridden. This class calls only playNext, addToQueue, shuffle,
     * launchImagePicker, onRename and onDelete.
     */
    public interface FragmentActionListener {
        void playNext();

        void addToQueue();

        void shuffle();

        void onDelete();

        default void onRename() {
        }

        default void launchImagePicker() {
        }

        default void onSelectAll() {
        }

        default void onItemsChanged() {
        }

        default void onHidden() {
        }
    }

    /**
     * The kind of collection, which decides the extra buttons: TYPE_ALBUM adds change-art,
     * TYPE_PLAYLIST adds rename and delete, and any other value shows only the three common
     * actions.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_PLAYLIST = 2;
    private static final String ARG_TYPE = "type";
    /**
     * Like SongActionDialog's, the listener is a plain field: a recreated dialog only dismisses.
     */
    private FragmentActionListener listener;

    /**
     * Shorthand for the plain menu with only play next, add to queue and shuffle.
     */
    public static PlaylistMenuDialog newInstance(FragmentActionListener listener) {
        return newInstance(TYPE_DEFAULT, listener);
    }

    /**
     * The type goes into the arguments bundle, which is restored when the fragment is recreated;
     * the listener is only set on this instance.
     */
    public static PlaylistMenuDialog newInstance(int type, FragmentActionListener listener) {
        PlaylistMenuDialog dialog = new PlaylistMenuDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Shared handler for all six buttons, dispatched on the view id. The dialog dismisses after
     * every tap, whether or not a listener is set or the id matched.
     */
    private void onActionClicked(View v) {
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.btn_play_next) {
                listener.playNext();
            } else if (id == R.id.btn_add_to_queue) {
                listener.addToQueue();
            } else if (id == R.id.btn_shuffle) {
                listener.shuffle();
            } else if (id == R.id.btn_change_album_art) {
                listener.launchImagePicker();
            } else if (id == R.id.btn_rename) {
                listener.onRename();
            } else if (id == R.id.btn_delete) {
                listener.onDelete();
            }
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ChooseActionDialogBinding binding = ChooseActionDialogBinding.inflate(requireActivity().getLayoutInflater());
        // Without arguments the menu falls back to the default type.
        int type = getArguments() != null ? getArguments().getInt(ARG_TYPE) : TYPE_DEFAULT;
        binding.btnChangeAlbumArt.setVisibility(type == TYPE_ALBUM ? View.VISIBLE : View.GONE);
        binding.btnRename.setVisibility(type == TYPE_PLAYLIST ? View.VISIBLE : View.GONE);
        binding.btnDelete.setVisibility(type == TYPE_PLAYLIST ? View.VISIBLE : View.GONE);
        // Hidden buttons are wired too; a GONE view receives no taps, so the listeners need no
        // check of the type.
        binding.btnPlayNext.setOnClickListener(this::onActionClicked);
        binding.btnAddToQueue.setOnClickListener(this::onActionClicked);
        binding.btnShuffle.setOnClickListener(this::onActionClicked);
        binding.btnChangeAlbumArt.setOnClickListener(this::onActionClicked);
        binding.btnRename.setOnClickListener(this::onActionClicked);
        binding.btnDelete.setOnClickListener(this::onActionClicked);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle);
        // Cancel has no callback: the button just closes the dialog and calls nothing on the
        // listener.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(binding.getRoot());
        return builder.create();
    }
}
