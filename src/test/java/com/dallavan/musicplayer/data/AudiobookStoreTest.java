package com.dallavan.musicplayer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.db.dao.SongDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import model.Song;
import viewmodel.AudiobookViewModel;

@RunWith(RobolectricTestRunner.class)
public class AudiobookStoreTest {

    private static List<Song> stored(SongDao dao) throws Exception {
        // The writes run one after another on the store's executor; this waits for those queued so far.
        return AudiobooksDatabase.databaseWriteExecutor.submit(dao::getAllSongs).get();
    }

    @Test
    public void theAudiobookStoreKeepsWhatIsAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AudiobookViewModel viewModel = new AudiobookViewModel(app);
        AudiobooksDatabase store = AudiobooksDatabase.getInstance(app);
        // The store is a process-wide singleton, so it may hold an earlier test's rows.
        AudiobooksDatabase.databaseWriteExecutor.submit(store::clearAllTables).get();
        SongDao dao = store.songDao();
        Song book = new Song(7, "Chapter One", "Reader", "Book", 3, "/sdcard/Music/one.mp3", 600_000, 0, 9_000, 0);
        Song other = new Song(8, "Chapter Two", "Reader", "Book", 3, "/sdcard/Music/two.mp3", 600_000, 0, 9_000, 0);

        viewModel.addSongsToAudiobooks(book, other);
        book.setProgress(125_000);
        viewModel.updateSong(book);
        List<Song> songs = stored(dao);
        assertEquals(2, songs.size());
        Song kept = songs.get(songs.indexOf(book));
        assertEquals("Chapter One", kept.getTitle());
        assertEquals(125_000, kept.getProgress());
        assertTrue(kept.getDateAdded() > 0);

        viewModel.removeSong(other);
        assertEquals(1, stored(dao).size());
    }
}
