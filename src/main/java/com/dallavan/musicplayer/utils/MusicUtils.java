package com.dallavan.musicplayer.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.Locale;

import model.Song;

/** App-wide helpers: the one preferences file, song file actions and time formatting. */
public class MusicUtils {

    /** The app's one preferences file (the default preferences of the package). */
    public static SharedPreferences getDefaultPreferences(Context context) {
        // This is the same file name that PreferenceManager.getDefaultSharedPreferences uses, so
        // both see the same settings.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Saved folders: key the folder's full path, value its song count as text. */
    public static SharedPreferences getFolderPreferences(Context context) {
        return context.getSharedPreferences("folders", Context.MODE_PRIVATE);
    }

    /** The pro (premium) flag, kept under "pref_pro_user" in the app preferences. */
    public static void setProUser(Context context, boolean pro) {
        getDefaultPreferences(context).edit().putBoolean("pref_pro_user", pro).apply();
    }

    /** "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long millis) {
        // Negative times count as 0. For example, 65,000 ms gives "1:05" and 3,725,000 ms gives
        // "1:02:05".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Position as a percentage (0..100) of the duration. */
    public static int progressPercent(long position, long duration) {
        if (duration <= 0) return 0;
        // Clamped to 0..100, with the product taken in long. For example, 30,000 of 120,000 gives
        // 25.
        return (int) Math.max(0, Math.min(100, position * 100 / duration));
    }

    /** The position in milliseconds that a 0..100 seek-bar progress stands for. */
    public static int progressToMillis(int progress, int duration) {
        // Multiplying in long keeps progress * duration from overflowing int. For example, 100 *
        // 30,000,000 would exceed int. 50 of 240,000 gives 120,000.
        return (int) ((long) progress * duration / 100);
    }

    public static int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23 on, and Android 12 requires every PendingIntent to
            // state its mutability.
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /** Makes the song the phone's ringtone (needs the write-settings permission). */
    public static boolean setAsRingtone(Context context, Song song) {
        Uri uri = ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId());
        try {
            ContentValues values = new ContentValues();
            // The row is flagged as a ringtone before it becomes the default.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            context.getContentResolver().update(uri, values, null, null);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(context, R.string.msg_set_ringtone_success, Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            Toast.makeText(context, R.string.msg_set_ringtone_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static void shareSong(Context context, Song song) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("audio/*");
        send.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId()));
        // Lets the receiving app read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, song.getTitle());
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Removes the song's row from the media library (its file is deleted by the caller). */
    public static void deleteSong(Context context, long songId) {
        context.getContentResolver().delete(
                ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), songId), null, null);
    }

    /**
     * Writes the song's new title and path (its file was already renamed by the caller) to its
     * media-library row. False when no row was updated.
     */
    public static boolean renameSong(Context context, Song song, String extension) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, song.getTitle());
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, song.getTitle() + extension);
        values.put(MediaStore.Audio.Media.DATA, song.getPath());
        try {
            return context.getContentResolver().update(
                    ContentUris.withAppendedId(MediaQueries.getAudioContentUri(), song.getId()), values, null, null) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still hides the keyboard.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the user's mail app with a message to the feedback address. */
    public static void sendFeedbackEmail(Context context) {
        // The "mailto:" URI limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, R.string.msg_no_email_app, Toast.LENGTH_SHORT).show();
        }
    }
}
