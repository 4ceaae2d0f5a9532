package com.dallavan.musicplayer.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner dialog shown while a queue is prepared.
 */
public class ProgressDialogs {

    public static ProgressDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        // The dialog cannot be cancelled with back, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }
}
