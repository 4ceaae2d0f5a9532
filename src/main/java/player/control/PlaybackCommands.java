/*
 * Sends playback commands to PlaybackService as Intents. Each public method builds an explicit
 * Intent for that service, sets an action string and any extras, then hands it off. Most of them
 * route through startPlaybackIntent, which picks startService or startForegroundService from the
 * Android version and PlaybackService.isRunning; startCountdown calls startService directly.
 * playCurrent also clears the shared PlayerState.queueActive flag before sending its command.
 */
package player.control;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.PlayerState;

public class PlaybackCommands {

    public static void play(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_play");
        startPlaybackIntent(context, i);
    }

    /**
     * Plays queue[queuePosition] from its start, as for a newly set queue.
     */
    public static void playCurrent(final Context context) {
        // The flag is cleared before play sends its Intent, so it is already false when the
        // service receives the command.
        PlayerState.queueActive = false;
        play(context);
    }

    public static void playShuffle(final Context context, long songListId) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_play_shuffle");
        i.putExtra("song_list_id", songListId);
        startPlaybackIntent(context, i);
    }

    /**
     * Sends the same action as playShuffle; the only difference is the extra path_folder value.
     */
    public static void playShuffleInFolder(Context context, long songListId, String pathFolder) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_play_shuffle");
        i.putExtra("song_list_id", songListId);
        i.putExtra("path_folder", pathFolder);
        startPlaybackIntent(context, i);
    }

    public static void startCountdown(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_time_countdown");
        // Unlike the other commands, this always calls startService and never takes the foreground
        // branch of startPlaybackIntent.
        context.startService(i);
    }

    public static void pause(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_pause");
        startPlaybackIntent(context, i);
    }

    public static void stop(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_stop");
        startPlaybackIntent(context, i);
    }

    public static void previous(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_previous");
        startPlaybackIntent(context, i);
    }

    public static void next(final Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_next");
        startPlaybackIntent(context, i);
    }

    // From Android O on, a service that is not yet running must be started in the foreground.
    private static void startPlaybackIntent(Context context, Intent i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isRunning is read once per call. A service that is already running only needs
            // startService; otherwise startForegroundService is used.
            if (PlaybackService.isRunning) {
                context.startService(i);
            } else {
                context.startForegroundService(i);
            }
        } else {
            context.startService(i);
        }
    }
}
