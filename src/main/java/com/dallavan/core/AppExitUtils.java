package com.dallavan.core;

import android.content.Context;

import com.dallavan.musicplayer.utils.MusicUtils;

/** Records the answer to the rate prompt in the keys MainActivity's prompts wait on. */
public final class AppExitUtils {
    private AppExitUtils() {
    }

    /** The user went to rate: the prompts stay away for their 30-day quiet period. */
    public static void markRated(Context context) {
        // apply writes in the background. The key string must match the one the prompts read.
        MusicUtils.getDefaultPreferences(context).edit()
                .putLong("last_time_rate_app", System.currentTimeMillis()).apply();
    }

    /** The user chose "remind me later": the prompts stay away for their 3-day quiet period. */
    public static void markRemindLater(Context context) {
        // Only this timestamp changes; last_time_rate_app is left as it was.
        MusicUtils.getDefaultPreferences(context).edit()
                .putLong("last_time_no_rate", System.currentTimeMillis()).apply();
    }
}
