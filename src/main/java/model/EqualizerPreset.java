package model;

/** One entry of the equalizer's preset carousel. */
public class EqualizerPreset {
    private final String name;
    /**
     * The name is fixed, but the selection flag is public and can change.
     */
    public boolean selected;

    public EqualizerPreset(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
