// Stands in for the phone's media library (Android's MediaStore provider, authority "media").
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Audio files, albums, artists, playlists with their members, and album art, kept in SQLite.
 * Every volume (external, internal, external_primary) names the same library.
 */
public class MediaLibraryProvider extends ContentProvider {
    private static final int AUDIO = 1, AUDIO_ID = 2, ALBUMS = 3, ALBUM_ID = 4, ARTISTS = 5, ARTIST_ID = 6,
            PLAYLISTS = 7, PLAYLIST_ID = 8, MEMBERS = 9, MEMBER_ID = 10, ALBUM_ART = 11, ALBUM_ART_ID = 12;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = MediaStore.AUTHORITY;
        MATCHER.addURI(a, "*/audio/media", AUDIO);
        MATCHER.addURI(a, "*/audio/media/#", AUDIO_ID);
        MATCHER.addURI(a, "*/audio/albums", ALBUMS);
        MATCHER.addURI(a, "*/audio/albums/#", ALBUM_ID);
        MATCHER.addURI(a, "*/audio/artists", ARTISTS);
        MATCHER.addURI(a, "*/audio/artists/#", ARTIST_ID);
        MATCHER.addURI(a, "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI(a, "*/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI(a, "*/audio/playlists/#/members", MEMBERS);
        MATCHER.addURI(a, "*/audio/playlists/#/members/#", MEMBER_ID);
        MATCHER.addURI(a, "*/audio/albumart", ALBUM_ART);
        MATCHER.addURI(a, "*/audio/albumart/#", ALBUM_ART_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The database has no name, so it is kept in memory and starts empty with each provider,
        // whereas a phone's media library persists.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only these columns exist. A projection or selection that names others the real
                // library has, such as track, year or relative_path, fails here.
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER,"
                        + " date_added INTEGER, date_modified INTEGER, _size INTEGER, mime_type TEXT,"
                        + " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                        + " date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE audio_playlists_map (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, artist_id,"
                        + " COUNT(*) AS numsongs FROM audio WHERE is_music = 1 GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id)"
                        + " AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio WHERE is_music = 1"
                        + " GROUP BY artist_id");
                db.execSQL("CREATE VIEW members AS SELECT m._id AS _id, m.audio_id, m.playlist_id, m.play_order,"
                        + " a._data, a._display_name, a.title, a.artist, a.artist_id, a.album, a.album_id, a.duration,"
                        + " a.date_added, a._size, a.mime_type, a.is_music"
                        + " FROM audio_playlists_map m JOIN audio a ON a._id = m.audio_id");
                db.execSQL("CREATE TRIGGER audio_gone AFTER DELETE ON audio BEGIN"
                        + " DELETE FROM audio_playlists_map WHERE audio_id = old._id; END");
                db.execSQL("CREATE TRIGGER playlist_gone AFTER DELETE ON playlists BEGIN"
                        + " DELETE FROM audio_playlists_map WHERE playlist_id = old._id; END");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table a Uri reads, and the row condition its path adds. */
    private static String[] target(Uri uri, boolean forWriting) {
        int match = MATCHER.match(uri);
        String id = match == AUDIO_ID || match == ALBUM_ID || match == ARTIST_ID || match == PLAYLIST_ID
                || match == MEMBER_ID || match == ALBUM_ART_ID ? uri.getLastPathSegment() : null;
        String playlist = match == MEMBERS || match == MEMBER_ID ? uri.getPathSegments().get(3) : null;
        switch (match) {
            case AUDIO: case AUDIO_ID:
                return new String[]{"audio", id == null ? null : "_id = " + id};
            case ALBUMS: case ALBUM_ID:
                return forWriting ? null : new String[]{"albums", id == null ? null : "_id = " + id};
            case ARTISTS: case ARTIST_ID:
                return forWriting ? null : new String[]{"artists", id == null ? null : "_id = " + id};
            case PLAYLISTS: case PLAYLIST_ID:
                return new String[]{"playlists", id == null ? null : "_id = " + id};
            case MEMBERS: case MEMBER_ID:
                return new String[]{forWriting ? "audio_playlists_map" : "members",
                        "playlist_id = " + playlist + (id == null ? "" : " AND _id = " + id)};
            case ALBUM_ART: case ALBUM_ART_ID:
                return new String[]{"album_art", id == null ? null : "album_id = " + id};
            default:
                return null;
        }
    }

    private static String[] require(Uri uri, boolean forWriting) {
        String[] target = target(uri, forWriting);
        if (target == null) throw new IllegalArgumentException("Unknown URI " + uri);
        return target;
    }

    private static String where(String rowCondition, String selection) {
        if (rowCondition == null) return selection;
        return TextUtils.isEmpty(selection) ? rowCondition : rowCondition + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No permission is checked on any call here, unlike the real provider.
        String[] target = require(uri, false);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(target[0]);
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, where(target[1], selection),
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows keep the paths, tags and album and artist ids the caller gives, while the real
        // provider reads tags from the file and assigns those ids itself.
        String[] target = require(uri, true);
        ContentValues row = new ContentValues(values);
        int match = MATCHER.match(uri);
        if (match == MEMBERS) row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        long id = match == ALBUM_ART
                ? helper.getWritableDatabase().replace(target[0], null, row)
                : helper.getWritableDatabase().insert(target[0], null, row);
        if (id < 0) return null;
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, match == ALBUM_ART ? row.getAsLong("album_id") : id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] target = require(uri, true);
        int count = helper.getWritableDatabase().update(target[0], values, where(target[1], selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] target = require(uri, true);
        // Only rows are removed and the files stay on disk, whereas the real provider deletes a
        // media file along with its row.
        int count = helper.getWritableDatabase().delete(target[0], where(target[1], selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        // Only audio Uris get a type, while the real provider also types album, artist and
        // playlist Uris.
        if (match == AUDIO) return "vnd.android.cursor.dir/audio";
        if (match != AUDIO_ID) return null;
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Opens an audio file, or an album's art when some was saved for it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int match = MATCHER.match(uri);
        if (match != AUDIO_ID && match != ALBUM_ART_ID) throw new FileNotFoundException(uri.toString());
        String path = null;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (c.moveToFirst()) path = c.getString(0);
        }
        if (path == null || !new File(path).exists()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
