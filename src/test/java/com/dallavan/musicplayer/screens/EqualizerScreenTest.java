/*
 * Checks that the equalizer screen drives the effects PlaybackService holds in static fields, and
 * that the changes outlive a service restart. The test switches the effects on, drags the first
 * band and the bass knob with synthetic touches, and reads the effect values back. It then
 * destroys the service and creates a new one, which must restore the enabled state, the band level
 * and the bass strength from what the screen saved through EqualizerPrefs.
 */
package com.dallavan.musicplayer.screens;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.EqualizerPrefs;
import com.dallavan.musicplayer.view.equalizer.CircularSeekBar;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerScreenTest {

    /**
     * Sends a down, move and up sequence 50 ms apart at one height; the views set their progress
     * from where the touch lands.
     */
    private static void drag(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void changesReachThePlayersEffectsAndSurviveARestart() {
        MainActivity activity = Phone.launch();
        // The host's effect has no level range or levels of its own: give it a phone's.
        PlaybackService.equalizer.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});
        // Flat levels on all five bands make the later non-zero check prove that the drag, and
        // nothing else, moved band 0.
        for (short b = 0; b < 5; b++) PlaybackService.equalizer.setBandLevel(b, (short) 0);
        activity.findViewById(R.id.btn_equalizer).performClick();
        Phone.settle();
        View screen = Phone.screenIn(activity, R.id.main_layout);

        screen.findViewById(R.id.btn_switch).performClick();
        assertTrue(PlaybackService.equalizer.getEnabled());
        assertTrue(PlaybackService.bassBoost.getEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.equalizerBlocker).getVisibility());

        SeekBar band = screen.findViewById(R.id.seekBar1);
        // A SeekBar's progress counts up from the range's lower end, so the level is progress plus
        // -1500; for example, progress 2700 gives level 1200.
        drag(band, band.getWidth() / 2f, band.getWidth() * 0.9f, band.getHeight() / 2f);
        short level = PlaybackService.equalizer.getBandLevel((short) 0);
        assertNotEquals(0, level);
        assertEquals(band.getProgress() + PlaybackService.equalizer.getBandLevelRange()[0], level);
        // The assertion message gives preset position 8 as Custom, which any band move must
        // select.
        assertEquals("moving a band selects Custom", 8, EqualizerPrefs.getPresetPosition(activity));

        CircularSeekBar bass = screen.findViewById(R.id.seek_bar_bass);
        // A touch on the knob's right edge at mid height is expected to set progress 16.
        drag(bass, bass.getWidth(), bass.getWidth(), bass.getHeight() / 2f);
        assertEquals(16, bass.getProgress());
        assertEquals(16, EqualizerPrefs.getBassProgress(activity));
        short strength = PlaybackService.bassBoost.getRoundedStrength();
        // The strength is 16 * 52.63158 = 842.105…, which the cast truncates to 842.
        assertEquals((short) (16 * 52.63158F), strength);

        activity.onBackPressed();
        Phone.settle();
        // Destroying the service must clear the static equalizer, so the values checked after
        // create can only come from what was saved.
        Phone.service.destroy();
        assertNull(PlaybackService.equalizer);
        Robolectric.buildService(PlaybackService.class).create();
        assertTrue(PlaybackService.equalizer.getEnabled());
        assertEquals(level, PlaybackService.equalizer.getBandLevel((short) 0));
        assertEquals(strength, PlaybackService.bassBoost.getRoundedStrength());
    }
}
