/*
 * Runs the app once as a test and reports what its home screen shows. It launches through Phone,
 * waits until the song list and the drawer's song count are filled, then draws the whole window
 * into a bitmap. The class's graphics mode draws real pixels, and its qualifiers fix the screen at
 * 360×640 dp at xhdpi, two pixels per dp.
 */
package com.dallavan.musicplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app on the phone (README: `mvn test -Dtest=StartApp`): prints what the home screen
 * shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Phone.launch();
        RecyclerView songs = Phone.list(Phone.tab(activity, 0));
        TextView songCount = activity.findViewById(R.id.num_of_song);
        // The list and the count fill in the background, so the screen is drawn only once both are
        // there.
        Phone.waitFor(() -> songs.getAdapter().getItemCount() > 0 && songCount.getText().length() > 0);

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot be opened.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The selected tab is the one Phone.tab switched to, position 0.
        System.out.println("Tab: " + tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        System.out.println("Songs: " + Phone.texts(songs, R.id.song_title));
        System.out.println("Drawer: " + songCount.getText() + " songs, "
                + ((TextView) activity.findViewById(R.id.num_of_album)).getText() + " albums, "
                + ((TextView) activity.findViewById(R.id.num_of_artist)).getText() + " artists");

        System.out.println("Screen: target/home.png");
    }
}
