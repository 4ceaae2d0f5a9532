// Stands in for the phone itself: its media library, the permissions its user granted and the songs on its storage.
package device;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Sets up the phone for a run: media library, granted permissions and sample songs. */
public class Device {
    /** title, artist, artist id, album, album id, duration ms, days before now added, is music. */
    private static final Object[][] SONGS = {
            {"Morning Light", "Aria Stone", 1L, "First Steps", 1L, 215_000, 40, 1},
            {"City Rain", "Aria Stone", 1L, "First Steps", 1L, 184_000, 30, 1},
            {"Blue Harbor", "Northwind Trio", 2L, "Harbor Songs", 2L, 242_000, 20, 1},
            {"Slow River", "Northwind Trio", 2L, "Evening Sets", 3L, 301_000, 10, 1},
            {"Lantern Walk", "Mila Grey", 3L, "Lantern Walk", 4L, 198_000, 2, 1},
            {"Voice Note", "<unknown>", 4L, "Recordings", 5L, 45_000, 1, 0},
    };

    /** Registers the media library, grants what a user grants, and puts the sample songs on the phone. */
    public static void setUp(Context context) {
        Application app = (Application) context.getApplicationContext();
        // These are granted without any prompt, as if the user had accepted each request.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_SETTINGS);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY);

        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        ContentResolver resolver = app.getContentResolver();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < SONGS.length; i++) {
            Object[] s = SONGS[i];
            File file = new File(music, s[0] + ".wav");
            // Each file holds 4,000 + i × 1,500 bytes of silence at 8,000 bytes a second. Morning
            // Light therefore lasts 0.5 s and Voice Note about 1.44 s, far less than the durations
            // in the rows.
            writeWav(file, 4_000 + i * 1_500);
            int duration = (Integer) s[5];
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Audio.Media.TITLE, (String) s[0]);
            row.put(MediaStore.Audio.Media.ARTIST, (String) s[1]);
            row.put(MediaStore.Audio.Media.ARTIST_ID, (Long) s[2]);
            row.put(MediaStore.Audio.Media.ALBUM, (String) s[3]);
            row.put(MediaStore.Audio.Media.ALBUM_ID, (Long) s[4]);
            row.put(MediaStore.Audio.Media.DURATION, duration);
            row.put(MediaStore.Audio.Media.DATE_ADDED, now - (Integer) s[6] * 86_400L);
            row.put(MediaStore.Audio.Media.DATE_MODIFIED, now - (Integer) s[6] * 86_400L);
            row.put(MediaStore.Audio.Media.SIZE, file.length());
            row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
            row.put(MediaStore.Audio.Media.IS_MUSIC, (Integer) s[7]);
            Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
            // The media player shadow reports the listed duration for both the path and the
            // content Uri. Playing Morning Light therefore reports 215,000 ms although its file
            // lasts half a second.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), info);
        }
    }

    /** A silent 8 kHz mono 8-bit WAV file with dataBytes of samples. */
    private static void writeWav(File file, int dataBytes) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8_000).putInt(8_000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(dataBytes);
        byte[] samples = new byte[dataBytes];
        java.util.Arrays.fill(samples, (byte) 0x80);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(samples);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
