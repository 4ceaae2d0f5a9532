package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.db.dao.SongDao;

import java.util.List;

import model.Song;

/** The audiobook list, kept in the audiobook store; changes are written on the store's executor. */
public class AudiobookViewModel extends AndroidViewModel {
    private final SongDao dao;
    private final LiveData<List<Song>> songs;

    public AudiobookViewModel(@NonNull Application application) {
        super(application);
        dao = AudiobooksDatabase.getInstance(application).songDao();
        // The LiveData is fetched once and shared by every observer of this ViewModel.
        songs = dao.observeAllSongs();
    }

    public LiveData<List<Song>> getSongs() {
        return songs;
    }

    /** Adds the songs, each stamped with the time it was added, in seconds as the media library gives it. */
    public void addSongsToAudiobooks(Song... added) {
        // One stamp for the whole batch, set on the calling thread before the write is queued. It
        // is in seconds to match the media library's dates.
        long now = System.currentTimeMillis() / 1000;
        for (Song song : added) song.setDateAdded(now);
        // Inserts run on the store's executor, never on the calling thread, one song at a time.
        AudiobooksDatabase.databaseWriteExecutor.execute(() -> {
            for (Song song : added) dao.insertSong(song);
        });
    }

    public void updateSong(Song song) {
        AudiobooksDatabase.databaseWriteExecutor.execute(() -> dao.update(song));
    }

    public void removeSong(Song song) {
        AudiobooksDatabase.databaseWriteExecutor.execute(() -> dao.delete(song));
    }
}
