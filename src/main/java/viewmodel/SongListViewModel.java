/*
 * Holds three counts as LiveData that screens read through the getters. Writers either post a
 * count they already know through a setter or call refreshCounts to compute all three again from
 * MediaQueries on a background thread. Every write goes through postValue, so it may come from any
 * thread and reaches observers on the main thread.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallavan.musicplayer.utils.MediaQueries;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The library counts that the drawer shows; the tabs set them and refreshCounts re-queries them. */
public class SongListViewModel extends AndroidViewModel {
    /**
     * One worker thread shared by every instance, so refreshes run one at a time, in the order
     * they were asked for, and never on the main thread.
     */
    private static final Executor COUNTER = Executors.newSingleThreadExecutor();
    private final MutableLiveData<Integer> songCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> artistCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> albumCount = new MutableLiveData<>();

    public SongListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getSongCount() {
        return songCount;
    }

    public LiveData<Integer> getArtistCount() {
        return artistCount;
    }

    public LiveData<Integer> getAlbumCount() {
        return albumCount;
    }

    public void setSongCount(int count) {
        songCount.postValue(count);
    }

    public void setArtistCount(int count) {
        artistCount.postValue(count);
    }

    public void setAlbumCount(int count) {
        albumCount.postValue(count);
    }

    /** Counts songs, artists and albums in the media library again, off the main thread. */
    public void refreshCounts() {
        // Read on the calling thread, so the task only touches the captured Application.
        Application app = getApplication();
        COUNTER.execute(() -> {
            // Each count is posted as soon as it is known, so observers can see the new song count
            // before the other two change.
            songCount.postValue(MediaQueries.getSongCount(app));
            artistCount.postValue(MediaQueries.getArtistCount(app));
            albumCount.postValue(MediaQueries.getAlbumCount(app));
        });
    }
}
