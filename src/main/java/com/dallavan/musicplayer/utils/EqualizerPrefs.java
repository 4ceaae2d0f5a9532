/*
 * Reads and writes each equalizer setting under its own key in MusicUtils' default preferences.
 * Every setter uses apply, so reads later in the process see the new value at once while the disk
 * write happens in the background. Band levels are stored as strings under keys built from the
 * band index.
 */
package com.dallavan.musicplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The equalizer's saved settings, in the app preferences. */
public class EqualizerPrefs {

    /**
     * Every accessor goes through here, so all settings share the one preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return MusicUtils.getDefaultPreferences(context);
    }

    public static boolean isEqualizerEnabled(Context context) {
        return prefs(context).getBoolean("pref_equalizer_enabled", false);
    }

    public static void setEqualizerEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("pref_equalizer_enabled", enabled).apply();
    }

    /** Position in the preset list: 0..7 the effect's presets, 8 custom. */
    public static int getPresetPosition(Context context) {
        // Returns 0, the first preset, when nothing is saved.
        return prefs(context).getInt("pref_equalizer_preset", 0);
    }

    public static void setPresetPosition(Context context, int position) {
        prefs(context).edit().putInt("pref_equalizer_preset", position).apply();
    }

    /** Bass boost dial, 0..19. */
    public static int getBassProgress(Context context) {
        return prefs(context).getInt("pref_equalizer_bass", 0);
    }

    public static void setBassProgress(Context context, int progress) {
        prefs(context).edit().putInt("pref_equalizer_bass", progress).apply();
    }

    /** 3D (reverb) dial, 0..19. */
    public static int getThreeDProgress(Context context) {
        return prefs(context).getInt("pref_equalizer_3d", 0);
    }

    public static void setThreeDProgress(Context context, int progress) {
        prefs(context).edit().putInt("pref_equalizer_3d", progress).apply();
    }

    /**
     * The five numbered setters map band n to index n − 1: setBand3Level writes
     * pref_equalizer_band_2.
     */
    public static void setBand1Level(Context context, String level) {
        setBandLevel(context, 0, level);
    }

    public static void setBand2Level(Context context, String level) {
        setBandLevel(context, 1, level);
    }

    public static void setBand3Level(Context context, String level) {
        setBandLevel(context, 2, level);
    }

    public static void setBand4Level(Context context, String level) {
        setBandLevel(context, 3, level);
    }

    public static void setBand5Level(Context context, String level) {
        setBandLevel(context, 4, level);
    }

    /** The saved level (millibels) of band 0..4, or null when none was saved. */
    public static Short getBandLevel(Context context, int band) {
        // The key is pref_equalizer_band_ plus the index, the same key that setBandLevel writes.
        String level = prefs(context).getString("pref_equalizer_band_" + band, null);
        try {
            // A stored string that is not a valid short, such as "40000" outside −32768..32767,
            // reads as null, like a missing value.
            return level == null ? null : Short.valueOf(level);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void setBandLevel(Context context, int band, String level) {
        // Stores the string without checking it; getBandLevel does the parsing.
        prefs(context).edit().putString("pref_equalizer_band_" + band, level).apply();
    }
}
