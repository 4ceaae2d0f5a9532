/*
 * Static helpers that each build and show one AlertDialog in the app's dialog style, mostly from a
 * view-binding layout. Each reports the user's choice through a callback, a saved preference or a
 * launched intent. Nothing is kept between calls; every dialog owns its binding and listeners. The
 * sleep timer writes its choice to the default preferences and then asks playback to start its
 * countdown.
 */
package com.dallavan.musicplayer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.recorder.music.mp3.musicplayer.pro.R;


import app.ui.binding.DialogEditContentBinding;
import app.ui.binding.DialogMusicInfoBinding;
import app.ui.binding.DialogTimerContentBinding;
import model.Song;
import player.control.PlaybackCommands;

/**
 * The app's small dialogs: confirm, text input, song details, messages, the sleep timer and the
 * write-settings request.
 */
public class DialogUtils {

    /** Longest sleep timer the dialog offers, in minutes. */
    public static final int MAX_TIMER_MINUTES = 120;

    /**
     * Receives the trimmed, non-empty text from showInputDialog.
     */
    public interface InputListener {
        void onInput(String text);
    }

    /**
     * onConfirm runs only on OK; Cancel just closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, Runnable onConfirm) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Asks for a name. An empty entry keeps the dialog open and shows emptyError on the field.
     */
    public static void showInputDialog(Context context, String title, String text, String emptyError,
                                       InputListener listener) {
        DialogEditContentBinding binding = DialogEditContentBinding.inflate(LayoutInflater.from(context));
        binding.editText.setText(text);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The OK button's listener is replaced once the dialog shows. This drops the default
        // close-on-click, which is what lets an empty entry keep the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The text is trimmed first, so a name made only of spaces counts as empty.
            String input = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                binding.editText.setError(emptyError);
                return;
            }
            dialog.dismiss();
            listener.onInput(input);
        }));
        dialog.show();
    }

    public static void showSongDetails(Context context, Song song) {
        DialogMusicInfoBinding binding = DialogMusicInfoBinding.inflate(LayoutInflater.from(context));
        binding.textTitle.setText(song.getTitle());
        binding.textArtist.setText(song.getArtist());
        binding.textAlbum.setText(song.getAlbum());
        binding.textDuration.setText(MusicUtils.formatDuration(song.getDuration()));
        binding.textSize.setText(Formatter.formatFileSize(context, song.getSize()));
        // getDateAdded is in seconds, so it is scaled to milliseconds; the date uses the device's
        // date format.
        binding.textDate.setText(DateFormat.getDateFormat(context).format(song.getDateAdded() * 1000L));
        binding.textPath.setText(song.getPath());
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setView(binding.getRoot())
                .create();
        // The layout carries its own OK button, because the builder adds none.
        binding.btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * onOk may be null, in which case OK only closes the dialog.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    /**
     * Opens the system screen that lets this app change system settings (needed for ringtones).
     */
    public static void requestWriteSettingsPermission(Context context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the settings screen for this app instead of a list of apps.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        launcher.launch(intent);
    }

    /**
     * The sleep timer: minutes on a seek bar (with one-minute steps), switched on or off. The
     * choice is saved and PlaybackService counts it down, stopping playback at the end.
     */
    public static void showSleepTimerDialog(Context context) {
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(context);
        DialogTimerContentBinding binding = DialogTimerContentBinding.inflate(LayoutInflater.from(context));
        // Progress is whole minutes from 0 to MAX_TIMER_MINUTES; with nothing saved, the defaults
        // are 30 minutes and off.
        binding.seekBarTimer.setMax(MAX_TIMER_MINUTES);
        binding.seekBarTimer.setProgress(prefs.getInt("pref_timer_minutes", 30));
        binding.btnEnableTimer.setChecked(prefs.getBoolean("pref_timer_enabled", false));
        binding.textTimer.setText(context.getString(R.string.timer_minutes, binding.seekBarTimer.getProgress()));
        binding.seekBarTimer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textTimer.setText(context.getString(R.string.timer_minutes, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The plus and minus buttons go through setProgress, which the SeekBar clamps to 0..max.
        // The label still updates, because the change listener also fires for changes made in
        // code.
        binding.btnAddOne.setOnClickListener(v -> binding.seekBarTimer.setProgress(binding.seekBarTimer.getProgress() + 1));
        binding.btnRemoveOne.setOnClickListener(v -> binding.seekBarTimer.setProgress(binding.seekBarTimer.getProgress() - 1));
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.sleep_timer)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int minutes = binding.seekBarTimer.getProgress();
                    // A timer of 0 minutes is saved as off even when the switch is on.
                    boolean enabled = binding.btnEnableTimer.isChecked() && minutes > 0;
                    // The end time is now plus the chosen minutes: 45 minutes adds 2,700,000 ms.
                    // It is written even when the timer is off.
                    prefs.edit()
                            .putBoolean("pref_timer_enabled", enabled)
                            .putInt("pref_timer_minutes", minutes)
                            .putLong("pref_timer_end", System.currentTimeMillis() + minutes * 60000L)
                            .apply();
                    // Called after apply(), whose in-memory update is visible at once, so readers
                    // of these preferences see the new values. It runs whether the timer was
                    // switched on or off.
                    PlaybackCommands.startCountdown(context);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
