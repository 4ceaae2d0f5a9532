package com.dallavan.musicplayer.utils;

import android.util.Log;

/**
 * Debug logging for the app's own code.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        // Writes at debug priority; this method has no build-type check.
        Log.d(tag, message);
    }
}
