/*
 * Opens the ringtone cutter for the first song in the media set, saves the span from 100 to 300
 * ms, and checks the new file, its media entry and the list refresh. It then checks that
 * cancelling finishes with RESULT_CANCELED. The shadow only records the cutter's start, so the
 * test builds the cutter from the recorded intent and feeds its result back to MainActivity with
 * receiveResult.
 */
package com.dallavan.musicplayer.screens;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.ringdroid.RingdroidEditActivity;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {

    /**
     * Holds the intent of the latest cutter start; the result delivered below uses the first
     * cutter's intent, before the second openCutter call overwrites it.
     */
    private Intent edit;

    /**
     * MainActivity starts the cutter for a result, and the shadow records that intent instead of
     * launching it, so the cutter is built from it and taken through setup.
     */
    private RingdroidEditActivity openCutter(MainActivity main, Song song) {
        main.openRingdroidEditor(song);
        edit = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
    }

    @Test
    public void savesTheChosenPartAsANewSongThatTheListShows() throws Exception {
        MainActivity main = Phone.launch();
        RecyclerView allMusic = Phone.screenIn(main, R.id.content_layout).findViewById(R.id.rv_list_songs);
        int listed = allMusic.getAdapter().getItemCount();
        Song song = MediaQueries.getSongs(main).get(0);
        File source = new File(song.getPath());

        RingdroidEditActivity cutter = openCutter(main, song);
        SeekBar start = cutter.findViewById(R.id.seek_start);
        SeekBar end = cutter.findViewById(R.id.seek_end);
        // The end handle starts at the song's length in ms: the file size minus the 44-byte
        // header, over 8 bytes per ms; for example, 8044 bytes gives 1000.
        assertEquals("8 kHz 8-bit mono: 8 bytes a millisecond", (source.length() - 44) / 8, end.getProgress());
        start.setProgress(100);
        end.setProgress(300);
        cutter.findViewById(R.id.btn_save).performClick();
        Phone.waitFor(cutter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());

        File cut = new File(source.getParentFile(), song.getTitle() + " cut.wav");
        assertEquals("200 ms behind a 44-byte header", 44 + 1600, cut.length());
        Song saved = MediaQueries.getSongs(main).stream()
                .filter(s -> s.getPath().equals(cut.getPath())).findFirst().get();
        assertEquals(song.getTitle() + " cut", saved.getTitle());
        assertEquals(200, saved.getDuration());

        // Saving alone does not grow the list; only the delivered result does.
        assertEquals("the list waits for the cutter's result", listed, allMusic.getAdapter().getItemCount());
        shadowOf(main).receiveResult(edit, shadowOf(cutter).getResultCode(), shadowOf(cutter).getResultIntent());
        Phone.waitFor(() -> allMusic.getAdapter().getItemCount() > listed);
        assertEquals(listed + 1, allMusic.getAdapter().getItemCount());

        RingdroidEditActivity cancelled = openCutter(main, song);
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
