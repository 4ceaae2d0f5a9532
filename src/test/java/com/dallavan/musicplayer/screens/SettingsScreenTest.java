/*
 * Changes three settings and checks which ones act at once and which only after a new
 * MainActivity. Keep-screen-on sets the window flag straight away, while the language is stored as
 * "fr" but only becomes the default Locale when an activity starts. The restarted activity must
 * show the saved history length and switch state read from the shared preferences.
 */
package com.dallavan.musicplayer.screens;

import com.dallavan.musicplayer.Phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static View openSettings(MainActivity activity) {
        activity.findViewById(R.id.nav_setting).performClick();
        Phone.settle();
        return Phone.screenIn(activity, R.id.content_layout);
    }

    /**
     * Clicks an item in the most recent AlertDialog's list with a null view, passing the position
     * as the id too, so this works only while that list dialog is the latest one.
     */
    private static void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        Phone.settle();
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void settingsAreSavedAndAppliedOnRestart() {
        MainActivity activity = Phone.launch();
        View settings = openSettings(activity);
        settings.findViewById(R.id.keep_screen_on).performClick();
        assertEquals(true, keepsScreenOn(activity));
        settings.findViewById(R.id.num_of_song_history).performClick();
        // By the checks after the restart, history item 2 stores 100 songs.
        choose(2);
        settings.findViewById(R.id.language).performClick();
        // Language item 2 stores "fr", but the current Locale must stay unchanged until a restart.
        choose(2);
        assertEquals("fr", MusicUtils.getDefaultPreferences(activity).getString("pref_language", null));
        assertNotEquals("the language waits for a restart", "fr", Locale.getDefault().getLanguage());

        // A new MainActivity in the same process reads the same preferences and applies the saved
        // language and screen flag at startup.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(true, keepsScreenOn(restarted));
        View again = openSettings(restarted);
        assertEquals("100", ((TextView) again.findViewById(R.id.num_of_song)).getText().toString());
        assertEquals(100, MusicUtils.getDefaultPreferences(activity).getInt("pref_num_of_song_history", 0));
        assertEquals(true, ((androidx.appcompat.widget.SwitchCompat) again.findViewById(R.id.switch_screen_on)).isChecked());
    }
}
