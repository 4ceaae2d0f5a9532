/*
 * Room access to the audiobooks table. Both reads return rows oldest first by dateAdded: one as a
 * list, and one as LiveData that updates when the table changes.
 */
package com.dallavan.musicplayer.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.Song;

/** The audiobook store's songs, in the order they were added. */
@Dao
public interface SongDao {
    /**
     * REPLACE overwrites a row with the same key instead of failing, so adding the same song twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSong(Song song);

    @Query("SELECT * FROM audiobooks ORDER BY dateAdded ASC")
    List<Song> getAllSongs();

    @Query("SELECT * FROM audiobooks ORDER BY dateAdded ASC")
    LiveData<List<Song>> observeAllSongs();

    @Update
    void update(Song song);

    /**
     * Changes only the progress column of the row with this id; an unknown id updates nothing.
     */
    @Query("UPDATE audiobooks SET progress = :progress WHERE id = :id")
    void updateProgress(long id, long progress);

    @Delete
    void delete(Song song);
}
