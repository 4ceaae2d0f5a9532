package com.dallavan.musicplayer.utils;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.util.Collections;

/** Deleting another app's media: from Android 11 on, only the system may, after asking the user. */
public class MediaDeleter {

    /**
     * From Android 11 on, asks the system to delete the media item; the answer comes to the
     * fragment's onActivityResult under requestCode, and true is returned. Below Android 11, or
     * when the request cannot be made, returns false: the caller deletes the file itself.
     */
    public static boolean requestDeleteFromFragment(Fragment fragment, Uri uri, int requestCode) {
        // MediaStore.createDeleteRequest exists only from Android 11 (API 30).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false;
        try {
            PendingIntent request = MediaStore.createDeleteRequest(
                    fragment.requireContext().getContentResolver(), Collections.singletonList(uri));
            // The fragment, not its activity, receives the result under requestCode.
            fragment.startIntentSenderForResult(request.getIntentSender(), requestCode, null, 0, 0, 0, null);
            return true;
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            return false;
        }
    }
}
