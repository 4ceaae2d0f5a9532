/*
 * Playlist record whose id and song count are fixed at construction; only the name can change
 * afterwards, through setName.
 */
package model;

/** A playlist of the phone's media library. */
public class Playlist {
    private final long id;
    private String name;
    private final int songCount;

    public Playlist(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getSongCount() { return songCount; }
}
