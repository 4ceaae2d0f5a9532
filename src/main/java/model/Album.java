/*
 * Immutable album record: library id, name, artist and number of songs, set once in the
 * constructor and read only through getters.
 */
package model;

/** An album of the phone's media library. */
public class Album {
    private final long id;
    private final String name;
    private final String artist;
    private final int songCount;

    public Album(long id, String name, String artist, int songCount) {
        this.id = id;
        this.name = name;
        this.artist = artist;
        this.songCount = songCount;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public String getArtist() { return artist; }

    public int getSongCount() { return songCount; }
}
