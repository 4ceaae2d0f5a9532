/*
 * Provides one Room database over the audiobooks.db file, whose only entity is Song. It also holds
 * one shared single-thread executor on which queued work runs one task at a time, in the order
 * submitted.
 */
package com.dallavan.musicplayer.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dallavan.musicplayer.db.dao.SongDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.Song;

/** The app's own store of audiobooks (songs the user put there, with their progress). */
@Database(entities = {Song.class}, version = 1, exportSchema = false)
public abstract class AudiobooksDatabase extends RoomDatabase {
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    private static volatile AudiobooksDatabase instance;

    public abstract SongDao songDao();

    // Double-checked locking on the volatile field means the database is built only once, even
    // when threads race. The application context is used so the instance keeps no activity alive.
    public static AudiobooksDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AudiobooksDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AudiobooksDatabase.class, "audiobooks.db").build();
                }
            }
        }
        return instance;
    }
}
