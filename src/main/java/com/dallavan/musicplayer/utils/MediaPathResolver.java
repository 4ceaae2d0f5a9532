/*
 * Turns a file or content Uri into a file-system path. File Uris give their path directly.
 * Media-provider document Uris are split into a type and a row id and looked up in the matching
 * MediaStore table. Any other content Uri is queried for its _data column.
 */
package com.dallavan.musicplayer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** The file path behind a Uri. */
public class MediaPathResolver {

    /** The file path of a file Uri, or the _data column behind a content Uri (media documents included); null when unknown. */
    public static String getPathFromUri(Context context, Uri uri) {
        // The scheme is checked first, so a Uri with neither a file nor a content scheme yields
        // null without any query.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id has the form "type:rowId", for example "audio:42", which gives
            // the table type "audio" and the row id "42".
            String[] typeAndId = DocumentsContract.getDocumentId(uri).split(":");
            // Types other than "image" and "video" fall through to the audio table.
            Uri table = "image".equals(typeAndId[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : "video".equals(typeAndId[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            return dataColumn(context, table, "_id = ?", new String[]{typeAndId[1]});
        }
        return dataColumn(context, uri, null, null);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            // Any query failure, such as a provider without a _data column, yields null like an
            // empty result.
            return null;
        }
    }
}
