package com.dallavan.musicplayer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;

import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.ringdroid.RingdroidEditActivity;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import device.Device;
import model.Song;

@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {

    private static RingdroidEditActivity open(Application app, Song song) {
        Intent intent = new Intent(app, RingdroidEditActivity.class).setAction(Intent.ACTION_EDIT)
                .putExtra("file_path", song.getPath()).putExtra("file_title", song.getTitle())
                .putExtra("song_id", song.getId());
        return Robolectric.buildActivity(RingdroidEditActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheChosenPartAsANewSongOrCancels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.setUp(app);
        Song song = MediaQueries.getSongs(app).get(0);
        File source = new File(song.getPath());

        RingdroidEditActivity cutter = open(app, song);
        SeekBar start = cutter.findViewById(R.id.seek_start);
        SeekBar end = cutter.findViewById(R.id.seek_end);
        assertEquals((source.length() - 44) * 1000 / 8000, end.getProgress());
        start.setProgress(100);
        end.setProgress(300);
        cutter.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 200 && !cutter.isFinishing(); i++) {
            Thread.sleep(10);
            shadowMainLooper().idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());

        File cut = new File(source.getParentFile(), song.getTitle() + " cut.wav");
        assertEquals("200 ms of 8 kHz 8-bit mono behind a 44-byte header", 44 + 1600, cut.length());
        List<Song> songs = MediaQueries.getSongs(app);
        Song listed = songs.stream().filter(s -> s.getPath().equals(cut.getPath())).findFirst().orElse(null);
        assertEquals(song.getTitle() + " cut", listed.getTitle());
        assertEquals(200, listed.getDuration());
        assertTrue(listed.getDuration() < song.getDuration());

        RingdroidEditActivity cancelled = open(app, song);
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertEquals(songs.size(), MediaQueries.getSongs(app).size());
    }
}
