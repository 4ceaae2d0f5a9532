/*
 * Drives the audiobooks screen end to end under Robolectric. The list starts empty, every device
 * song is added through the picker's select-all, and the first row is played. After seven idle
 * seconds the row is paused, and the test checks that the row shows the kept position. It then
 * checks the details dialog and removes the third row. The UI reaches PlaybackService through
 * static PlayerState fields and through service intents that the application shadow records, so
 * the steps must run in this order: each acts on rows or state the step before made.
 */
package com.dallavan.musicplayer.screens;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class AudiobookScreenTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * helper is only used once the list holds rows; a missing row fails with a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tracksAddedThroughThePickerAreListedPlayedAndRemoved() throws Exception {
        MainActivity activity = Phone.launch();
        // The media query's song count is the expected list size after select-all, and music - 1
        // is the expected size after one removal.
        int music = MediaQueries.getSongs(activity).size();
        activity.findViewById(R.id.nav_audiobooks).performClick();
        Phone.settle();
        View books = Phone.screenIn(activity, R.id.content_layout);
        RecyclerView list = books.findViewById(R.id.rv_list_songs);
        Phone.waitFor(() -> books.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, books.findViewById(R.id.text_empty).getVisibility());

        books.findViewById(R.id.btn_add).performClick();
        Phone.settle();
        View picker = Phone.screenIn(activity, R.id.main_layout);
        Phone.waitFor(() -> picker.findViewById(R.id.select_all).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.select_all).performClick();
        picker.findViewById(R.id.btn_choose).performClick();
        Phone.waitFor(() -> list.getAdapter().getItemCount() == music);
        assertEquals(music, list.getAdapter().getItemCount());
        assertEquals(View.GONE, books.findViewById(R.id.text_empty).getVisibility());

        // Clearing the intents recorded during launch makes getNextStartedService below return the
        // intent caused by the row click.
        shadowOf(activity.getApplication()).clearStartedServices();
        String title = ((TextView) row(list, 0).findViewById(R.id.song_title)).getText().toString();
        row(list, 0).performClick();
        // The whole list becomes the queue, so its size equals music, and queuePosition points at
        // the clicked row's song.
        Phone.waitFor(() -> PlayerState.queue.size() == music);
        Song playing = PlayerState.queue.get(PlayerState.queuePosition);
        assertEquals(title, playing.getTitle());
        assertEquals(playing.getId(), PlayerState.currentSongId);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), started.getComponent().getClassName());
        assertEquals("action_play", started.getAction());
        // Robolectric records started services without running them, so the recorded intent is
        // handed to the service controller by hand (flags 0, start id 1).
        Phone.service.withIntent(started).startCommand(0, 1);
        // Advancing the main looper clock seven seconds moves playback to 7000 ms before the
        // pause, which is the position the row must keep.
        shadowMainLooper().idleFor(Duration.ofSeconds(7));
        Phone.screenIn(activity, R.id.dragView).findViewById(R.id.btn_play_pause).performClick();
        Phone.runPlayerCommands();
        // The row text is the kept position, 0:07, then the song's full length in MusicUtils
        // format; it only matches if pausing stored the position.
        String kept = "0:07 / " + MusicUtils.formatDuration(playing.getDuration());
        Phone.waitFor(() -> kept.equals(((TextView) row(list, 0).findViewById(R.id.song_duration)).getText().toString()));
        assertEquals(kept, ((TextView) row(list, 0).findViewById(R.id.song_duration)).getText().toString());

        row(list, 0).findViewById(R.id.more_action).performClick();
        // The details dialog's date must equal today's date in the device's short date format,
        // because the track was added during this test.
        Phone.choose(activity, R.id.btn_details);
        assertEquals(DateFormat.getDateFormat(activity).format(new Date()),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_date)).getText().toString());

        // Row 2 needs at least three songs in the media set. The action sheet is fetched as the
        // first DialogFragment so that its remove button, and then the confirmation's positive
        // button, can be clicked.
        row(list, 2).findViewById(R.id.more_action).performClick();
        Phone.settle();
        DialogFragment actions = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        actions.getDialog().findViewById(R.id.btn_remove_audiobook).performClick();
        Phone.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.waitFor(() -> list.getAdapter().getItemCount() == music - 1);
        assertEquals(music - 1, list.getAdapter().getItemCount());
    }
}
