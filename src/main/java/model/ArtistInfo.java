/*
 * Immutable artist record holding library id, name and song count, set in the constructor and read
 * through getters.
 */
package model;

/** An artist of the phone's media library. */
public class ArtistInfo {
    private final long id;
    private final String name;
    private final int songCount;

    public ArtistInfo(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public int getSongCount() { return songCount; }
}
