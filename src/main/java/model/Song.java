/*
 * One song row serves both library lists and Room, as an entity of the audiobooks table keyed by
 * id. Sorting reads the static sortBy and sortOrder, so every comparison in one sort shares the
 * same mode and changing them between sorts changes the order. equals and hashCode look only at
 * id, so two Songs with the same id but different titles are equal.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A song of the phone's media library; also the row of the audiobook store, where progress is the
 * saved playback position in milliseconds.
 */
@Entity(tableName = "audiobooks")
public class Song implements Comparable<Song> {
    /** 0 title, 1 date added, 2 size (SongListFragment's pref_sort_by). */
    public static int sortBy = 0;
    /** 0 ascending, 1 descending (pref_sort_order). */
    public static int sortOrder = 0;

    /**
     * Room primary key, and the only field equals and hashCode use.
     */
    @PrimaryKey
    private final long id;
    private String title;
    private final String artist;
    private final String album;
    private final long albumId;
    private String path;
    private final long duration;
    private long dateAdded;
    private final long size;
    private long progress;
    @Ignore
    private boolean selected;

    public Song(long id, String title, String artist, String album, long albumId, String path,
                long duration, long dateAdded, long size, long progress) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.path = path;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.size = size;
        this.progress = progress;
    }

    public long getId() { return id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getArtist() { return artist; }

    public String getAlbum() { return album; }

    public long getAlbumId() { return albumId; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public long getDuration() { return duration; }

    public long getDateAdded() { return dateAdded; }

    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }

    public long getSize() { return size; }

    public long getProgress() { return progress; }

    public void setProgress(long progress) { this.progress = progress; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public int compareTo(@NonNull Song other) {
        int result;
        // Any sortBy other than 1 and 2 falls back to title order.
        if (sortBy == 1) {
            result = Long.compare(dateAdded, other.dateAdded);
        } else if (sortBy == 2) {
            result = Long.compare(size, other.size);
        } else {
            // String.valueOf turns a null title into the text null, so the comparison does not
            // throw.
            result = String.valueOf(title).compareToIgnoreCase(String.valueOf(other.title));
        }
        // Descending just negates; sizes 10 and 20 compare as -1 ascending and 1 descending.
        return sortOrder == 1 ? -result : result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Song && ((Song) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
