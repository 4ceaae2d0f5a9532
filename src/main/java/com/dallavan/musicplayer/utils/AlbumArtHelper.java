/*
 * Deletes and writes album artwork through the media store. saveAlbumArt first writes a JPEG
 * straight to the album's art URI, creating the backing file first when that URI resolves to a
 * path. If opening or closing that stream throws IOException, it writes the JPEG to a
 * timestamp-named file under the media provider's albumthumbs directory. It then inserts a row
 * linking album_id to that path. Deletion removes the file the art URI resolves to and then the
 * provider row.
 */
package com.dallavan.musicplayer.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import model.Album;

public class AlbumArtHelper {

	private static final String			TAG							= AlbumArtHelper.class.getName();
	private static final Uri			ALBUM_ART_URI				= Uri.parse("content://media/external/audio/albumart");
	private static final BitmapFactory.Options		decodeOptions				= new BitmapFactory.Options();

	static {
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inDither = false;
	}


	/**
	 * Deletes the albums in list order, one at a time.
	 */
	public static void deleteAlbumArts(final Context context, final List<Album> list) {
		for (final Album album : list) {
			deleteAlbumArt(context, album);
		}
	}

	public static void deleteAlbumArt(final Context context, final Album album) {
		final String path = MediaPathResolver.getPathFromUri(context, MediaQueries.getAlbumArtUri(album.getId()));
		final File imageFile = new File(path);
		if (imageFile.exists()) {
			imageFile.delete();
		}
		context.getContentResolver().delete(MediaQueries.getAlbumArtUri(album.getId()), null, null);
	}

	/**
	 * Returns true when the file already exists or createNewFile succeeds; an IOException is
	 * logged and gives false.
	 */
	private static boolean ensureFileExists(final String path) {
		final File file = new File(path);
		if (file.exists()) {
			return true;
		}
		// we ensure that the parent dir exists otherwise CreateNewFile will fail
		file.getParentFile().mkdirs();
		try {
			return file.createNewFile();
		} catch (final IOException e) {
			e.printStackTrace();
			DebugLog.log(TAG, "File creation failed " + e);
		}
		return false;
	}

	public static boolean saveAlbumArt(final Context context, final Bitmap bm, final long albumId) {
		DebugLog.log(TAG, "Writing artwork for " + albumId);
		// A null bitmap returns false before any I/O. Otherwise the method returns true after
		// either write path succeeds, and false when both fail.
		if (bm == null) {
			return false;
		}

		final ContentResolver res = context.getContentResolver();
		try {
			final Uri uri = MediaQueries.getAlbumArtUri(albumId);
			final String path = MediaPathResolver.getPathFromUri(context, uri);
			//Create empty file if it doesnt exist, otherwise openOutputStream will fail
			if (!TextUtils.isEmpty(path)) {
				ensureFileExists(path);
			}
			final OutputStream outstream = res.openOutputStream(uri);
			// JPEG at quality 75 of 100, the same setting the fallback path uses.
			bm.compress(Bitmap.CompressFormat.JPEG, 75, outstream);
			outstream.close();
			return true;
		} catch (final IOException e) {
			e.printStackTrace();
			//The file probably doesn't exist yet, so we need to create and insert it into the provider before running openOutputStream
			DebugLog.log(TAG, "Unable to save bitmap for " + albumId + " - file probably doesnt exist yet");
		}

		//Save it to the album art cache directory and register it with the provider
		final String dir = Environment.getExternalStorageDirectory() + "/" + "Android" + "/data/com.android.providers.media/albumthumbs";
		final String path = dir + "/" + String.valueOf(System.currentTimeMillis());
		if (ensureFileExists(path)) {
			try {
				final OutputStream outstream = new FileOutputStream(path);
				// A bitmap whose getConfig() returns null is copied to RGB_565 before compressing;
				// any other bitmap is compressed as it is.
				final Bitmap toSave = bm.getConfig() == null ? bm.copy(Bitmap.Config.RGB_565, false) : bm;
				final boolean success = toSave.compress(Bitmap.CompressFormat.JPEG, 75, outstream);
				outstream.close();
				// Only a successful encode registers the file under ALBUM_ART_URI with album_id
				// and _data. A failed encode deletes the file so no empty thumbnail remains on
				// disk.
				if (success) {
					final ContentValues values = new ContentValues();
					values.put("album_id", albumId);
					values.put("_data", path);
					res.insert(ALBUM_ART_URI, values);
					return true;
				} else {
					new File(path).delete();
				}
			} catch (final IOException e) {
				e.printStackTrace();
				DebugLog.log(TAG, "error creating file " + e);
			}
		}
		return false;
	}
}
