/*
 * Mutable holder for a folder's id, key, name, path and song count, filled field by field through
 * setters; size starts as an empty string rather than null and has no setter.
 */
package model;

/** A folder saved in the folder preferences (key: its full path). */
public class Folder {
    private long id;
    private String key;
    private String name;
    private String path;
    private int songCount;
    private String size = "";

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public void setKey(String key) { this.key = key; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public int getSongCount() { return songCount; }

    public void setSongCount(int songCount) { this.songCount = songCount; }

    public String getSize() { return size; }
}
