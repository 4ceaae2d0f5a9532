package model;

/** One entry of the equalizer's preset carousel. */
public class Equalizer2 {
    private final String name;
    public boolean selected;

    public Equalizer2(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
