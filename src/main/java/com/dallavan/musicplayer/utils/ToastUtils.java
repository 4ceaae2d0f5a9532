package com.dallavan.musicplayer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user. A null context (a detached fragment) shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String message, int duration) {
        // Without a context, showing nothing avoids a crash.
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static void showToast(Context context, int messageRes, int duration) {
        if (context != null) {
            // The context is needed to resolve the resource, hence the null check first.
            showToast(context, context.getString(messageRes), duration);
        }
    }
}
