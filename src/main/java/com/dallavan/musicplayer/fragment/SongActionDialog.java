/*
 * Shows a menu of actions for one song, forwards the tapped action to a SongActionListener, and
 * then closes. The typeIn argument, one of the TYPE_ constants, decides which buttons are hidden
 * or shown. In the queue, play-next and add-to-queue are hidden; in a playlist, rename and delete
 * are hidden; for audiobooks, the remove button is shown. Add-to-audiobook is hidden for every
 * type, and rename is also hidden on Android 11 (API 30) and later.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

public class SongActionDialog extends DialogFragment implements View.OnClickListener {

    public interface SongActionListener {
        void onSetAsRingtone();

        void onRename();

        void onDelete();

        void onRemoveFromAudiobook();

        void onPlayNext();

        void onAddToQueue();

        void onAddToAudiobook();

        void onAddToPlaylist();

        void onShare();

        void onCut();

        void onDetails();
    }

    private static final String ARG_TYPE_IN = "type_in";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IN_QUEUE = 1;
    public static final int TYPE_PLAYLIST = 2;
    public static final int TYPE_AUDIOBOOK = 3;
    /**
     * Set only by newInstance and held in memory. When it is null, onClick skips the callback but
     * still dismisses.
     */
    private SongActionListener listener;
    private int typeIn = TYPE_DEFAULT;


    public static SongActionDialog newInstance(Song song, int typeIn, SongActionListener listener) {
        Bundle args = new Bundle();
        // song must be non-null because getId() is called on it.
        args.putLong("song_id", song.getId());
        args.putInt(ARG_TYPE_IN, typeIn);
        SongActionDialog dialog = new SongActionDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_set_as_ringtone:
                    listener.onSetAsRingtone();
                    break;
                case R.id.btn_add_to_queue:
                    listener.onAddToQueue();
                    break;
                case R.id.btn_play_next:
                    listener.onPlayNext();
                    break;
                case R.id.btn_add_to_playlist:
                    listener.onAddToPlaylist();
                    break;
                case R.id.btn_send:
                    listener.onShare();
                    break;
                case R.id.btn_cut:
                    listener.onCut();
                    break;
                case R.id.btn_details:
                    listener.onDetails();
                    break;
                case R.id.btn_rename:
                    listener.onRename();
                    break;
                case R.id.btn_delete:
                    listener.onDelete();
                    break;
                case R.id.btn_add_to_audiobook:
                    listener.onAddToAudiobook();
                    break;
                case R.id.btn_remove_audiobook:
                    listener.onRemoveFromAudiobook();
                    break;
            }
        }
        // Dismisses after every click, including when no listener is set.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_action, null);
        // Without arguments, typeIn keeps TYPE_DEFAULT, which triggers none of the type-specific
        // visibility changes below.
        if (getArguments() != null) {
            this.typeIn = getArguments().getInt(ARG_TYPE_IN);
        }
        if (typeIn == TYPE_IN_QUEUE) {
            root.findViewById(R.id.btn_play_next).setVisibility(View.GONE);
            root.findViewById(R.id.btn_add_to_queue).setVisibility(View.GONE);
        }
        if (typeIn == TYPE_PLAYLIST) {
            root.findViewById(R.id.btn_rename).setVisibility(View.GONE);
            root.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }
        if (typeIn == TYPE_AUDIOBOOK) {
            // The remove button is made visible only here; in all other cases its visibility comes
            // from the layout.
            root.findViewById(R.id.btn_remove_audiobook).setVisibility(View.VISIBLE);
        }
        // Runs after the type checks for every type, so this button stays hidden even though it
        // receives a click listener below.
        root.findViewById(R.id.btn_add_to_audiobook).setVisibility(View.GONE);
        root.findViewById(R.id.btn_remove_audiobook).setOnClickListener(this);
        root.findViewById(R.id.btn_play_next).setOnClickListener(this);
        root.findViewById(R.id.btn_add_to_queue).setOnClickListener(this);
        root.findViewById(R.id.btn_set_as_ringtone).setOnClickListener(this);
        root.findViewById(R.id.btn_send).setOnClickListener(this);
        root.findViewById(R.id.btn_details).setOnClickListener(this);
        root.findViewById(R.id.btn_add_to_playlist).setOnClickListener(this);
        // On API 30 (R) and later, rename is hidden and gets no listener. Below that it gets the
        // listener, though TYPE_PLAYLIST has already hidden it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root.findViewById(R.id.btn_rename).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.btn_rename).setOnClickListener(this);
        }
        root.findViewById(R.id.btn_cut).setOnClickListener(this);
        root.findViewById(R.id.btn_delete).setOnClickListener(this);
        root.findViewById(R.id.btn_add_to_audiobook).setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle);
        // Cancel has no handler of its own and only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(root);
        return builder.create();
    }
}
