/*
 * Reads songs, albums, artists and playlists from MediaStore, edits playlist members, and keeps id
 * lists in the app preferences. Every song read goes through songs() and song(), which depend on
 * the column order of SONG_COLUMNS. Favourites, history and recent searches are stored as "id,"
 * strings and turned back into Song objects by songsByIds, which keeps their stored order. The
 * queue methods edit the static lists in PlayerState in place. They keep queuePositions, the
 * pending indexes, in step with every insertion into or removal from PlayerState.queue.
 */
package com.dallavan.musicplayer.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallavan.musicplayer.activity.MainActivity;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.Album;
import model.ArtistInfo;
import model.Playlist;
import model.Song;
import player.control.PlaybackCommands;

/** What the app asks of the phone's media library (MediaStore), and the lists kept in preferences. */
public class MediaQueries {
    /** Artist name to one of the artist's album ids (for the artist's picture); filled by getArtists. */
    public static final Map<String, Long> artistAlbumIds = new ConcurrentHashMap<>();

    /**
     * Base of the album-art provider; getAlbumArtUri appends an album id to it.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    /**
     * Used with a strict less-than, so a file of exactly 60 000 ms is not counted as short.
     */
    private static final long SHORT_AUDIO_MAX_MS = 60_000L;
    /**
     * Keeps only rows flagged as music, so ringtones, alarms and notifications are left out of the
     * queries that use it.
     */
    private static final String IS_MUSIC = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    /**
     * song() reads these columns by position 0 to 8, so their order must not change;
     * getPlaylistSongs replaces position 0 in a copy.
     */
    private static final String[] SONG_COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.SIZE};

    public static Uri getAudioContentUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
    }

    /** The album's art scaled down to at most 512 pixels a side, or null when it has none. */
    public static Bitmap getAlbumArtBitmap(Context context, long albumId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = getAlbumArtUri(albumId);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes the first one.
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, 2000x1500 goes from
            // 1 (2000) to 2 (1000) to 4 (500), which gives a bitmap of about 500x375.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 512) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A missing art file or an unreadable stream yields null rather than an exception.
            return null;
        }
    }

    /** Music (not ringtones or notifications) matching the selection, in the saved sort order. */
    public static List<Song> querySongs(Context context, String selection) {
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(context);
        // A sort_by of 1 means date added and 2 means file size; any other value means the title,
        // ignoring case. A sort_order of 1 makes the order descending; anything else makes it
        // ascending.
        int sortBy = prefs.getInt("pref_sort_by", 0);
        String order = (sortBy == 1 ? MediaStore.Audio.Media.DATE_ADDED
                : sortBy == 2 ? MediaStore.Audio.Media.SIZE
                : MediaStore.Audio.Media.TITLE + " COLLATE NOCASE")
                + (prefs.getInt("pref_sort_order", 0) == 1 ? " DESC" : " ASC");
        // The caller's selection is wrapped in parentheses, so an OR inside it cannot bypass the
        // music filter.
        String where = TextUtils.isEmpty(selection) ? IS_MUSIC : IS_MUSIC + " AND (" + selection + ")";
        return songs(context, getAudioContentUri(), where, null, order);
    }

    /** The last added music, newest first. */
    public static List<Song> getSongs(Context context) {
        return songs(context, getAudioContentUri(), IS_MUSIC, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
    }

    /** Audio files shorter than a minute, music or not. */
    public static List<Song> getShortSongs(Context context) {
        // The music filter is not applied here, so short ringtones and notification sounds are
        // included.
        return songs(context, getAudioContentUri(), MediaStore.Audio.Media.DURATION + " < ?",
                new String[]{String.valueOf(SHORT_AUDIO_MAX_MS)}, MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC");
    }

    /** Music whose file lies in the folder or below it. */
    public static List<Song> getSongsInFolder(Context context, String folderPath) {
        if (TextUtils.isEmpty(folderPath)) return new ArrayList<>();
        // The trailing slash stops "/Music" from also matching files in "/Music2".
        String prefix = folderPath.endsWith("/") ? folderPath : folderPath + "/";
        // The prefix is bound twice: once for its length and once for comparing the leading
        // characters of the path.
        return songs(context, getAudioContentUri(),
                IS_MUSIC + " AND substr(" + MediaStore.Audio.Media.DATA + ", 1, length(?)) = ?",
                new String[]{prefix, prefix}, MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC");
    }

    public static Song getSongById(Context context, long id) {
        List<Song> list = songs(context, getAudioContentUri(), MediaStore.Audio.Media._ID + " = ?",
                new String[]{String.valueOf(id)}, null);
        // The _id is the table's key, so the list holds at most one song.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<Album> getAlbums(Context context) {
        List<Album> albums = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.NUMBER_OF_SONGS},
                null, null, MediaStore.Audio.Albums.ALBUM + " COLLATE NOCASE ASC")) {
            // A null cursor leaves the list empty instead of failing.
            while (c != null && c.moveToNext()) {
                albums.add(new Album(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3)));
            }
        }
        return albums;
    }

    /** The artists, and for each artist name one album id in artistAlbumIds. */
    public static List<ArtistInfo> getArtists(Context context) {
        List<ArtistInfo> artists = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                null, null, MediaStore.Audio.Artists.ARTIST + " COLLATE NOCASE ASC")) {
            while (c != null && c.moveToNext()) {
                artists.add(new ArtistInfo(c.getLong(0), c.getString(1), c.getInt(2)));
            }
        }
        // A second pass over the albums table gives each artist one album id, which the artist's
        // picture is drawn from.
        try (Cursor c = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums._ID}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // putIfAbsent keeps the first album seen for each name, and the map is not
                // cleared, so entries from earlier calls remain. Null artist names are skipped
                // because ConcurrentHashMap rejects null keys.
                if (c.getString(0) != null) artistAlbumIds.putIfAbsent(c.getString(0), c.getLong(1));
            }
        }
        return artists;
    }

    public static int getSongCount(Context context) {
        return count(context, getAudioContentUri(), IS_MUSIC);
    }

    public static int getAlbumCount(Context context) {
        return count(context, MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null);
    }

    public static int getArtistCount(Context context) {
        return count(context, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null);
    }

    // ---- playlists

    public static List<Playlist> getAllPlaylists(Context context) {
        List<Playlist> playlists = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME},
                null, null, MediaStore.Audio.Playlists.NAME + " COLLATE NOCASE ASC")) {
            while (c != null && c.moveToNext()) {
                long id = c.getLong(0);
                // Each playlist costs one more query, which counts its member rows.
                playlists.add(new Playlist(id, c.getString(1), count(context, membersUri(id), null)));
            }
        }
        return playlists;
    }

    public static List<Song> getPlaylistSongs(Context context, long playlistId) {
        // The clone keeps the shared SONG_COLUMNS array unchanged.
        String[] columns = SONG_COLUMNS.clone();
        // In the members table _ID is the member row, so AUDIO_ID is read in its place; song()
        // then stores the song's own id.
        columns[0] = MediaStore.Audio.Playlists.Members.AUDIO_ID;
        List<Song> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(membersUri(playlistId), columns, null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER + " ASC")) {
            while (c != null && c.moveToNext()) list.add(song(c));
        }
        return list;
    }

    /**
     * Adds the song to the playlist of that name (matched ignoring case), creating the playlist
     * when there is none. True when the song is in the playlist afterwards.
     */
    public static boolean addSongToPlaylistByName(Context context, String name, long songId) {
        long playlistId = findPlaylist(context, name);
        // A negative id means findPlaylist found no playlist with that name.
        if (playlistId < 0) {
            Uri created = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    playlistValues(name));
            // A failed insert returns false before any member is written.
            if (created == null) return false;
            playlistId = ContentUris.parseId(created);
        }
        return addToPlaylist(context, playlistId, Collections.singletonList(songId));
    }

    /** Appends the songs not yet in the playlist. True when all of them are in it afterwards. */
    public static boolean addSongsToPlaylist(Context context, long playlistId, List<Song> songs) {
        List<Long> ids = new ArrayList<>();
        for (Song song : songs) ids.add(song.getId());
        return addToPlaylist(context, playlistId, ids);
    }

    private static boolean addToPlaylist(Context context, long playlistId, List<Long> songIds) {
        Uri members = membersUri(playlistId);
        ContentResolver resolver = context.getContentResolver();
        List<Long> present = new ArrayList<>();
        // New members continue after the highest existing play order. For example, with existing
        // orders 0, 1 and 4, the next one is 5.
        int nextOrder = 0;
        try (Cursor c = resolver.query(members, new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                present.add(c.getLong(0));
                nextOrder = Math.max(nextOrder, c.getInt(1) + 1);
            }
        }
        List<ContentValues> rows = new ArrayList<>();
        for (long id : songIds) {
            // Songs already in the playlist are skipped. Adding each id to present also drops
            // duplicates within songIds itself.
            if (present.contains(id)) continue;
            present.add(id);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, id);
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, nextOrder++);
            rows.add(values);
        }
        // An empty batch counts as success. Otherwise every row must have been inserted for the
        // result to be true.
        return rows.isEmpty() || resolver.bulkInsert(members, rows.toArray(new ContentValues[0])) == rows.size();
    }

    public static int clearPlaylistMembers(Context context, long playlistId) {
        return context.getContentResolver().delete(membersUri(playlistId), null, null);
    }

    public static int renamePlaylist(Context context, long playlistId, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        return context.getContentResolver().update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values,
                MediaStore.Audio.Playlists._ID + " = ?", new String[]{String.valueOf(playlistId)});
    }

    public static int deletePlaylist(Context context, long playlistId) {
        return context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + " = ?", new String[]{String.valueOf(playlistId)});
    }

    private static long findPlaylist(Context context, String name) {
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID},
                MediaStore.Audio.Playlists.NAME + " = ? COLLATE NOCASE", new String[]{name}, null)) {
            // When several playlists share the name regardless of case, the first row returned is
            // used.
            return c != null && c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private static ContentValues playlistValues(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        // MediaStore keeps DATE_ADDED in seconds, so the milliseconds are divided by 1000.
        values.put(MediaStore.Audio.Playlists.DATE_ADDED, System.currentTimeMillis() / 1000);
        return values;
    }

    private static Uri membersUri(long playlistId) {
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
    }

    // ---- favourites, history and recent searches: "id," lists in the app preferences

    public static List<Song> getFavorites(Context context) {
        // Favourites have no size limit.
        return songsByIds(context, MusicUtils.getDefaultPreferences(context).getString("pref_list_favorites", ""),
                Integer.MAX_VALUE);
    }

    /** Played songs, most recent first, as many as the history size set in Settings. */
    public static List<Song> getHistory(Context context) {
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(context);
        return songsByIds(context, prefs.getString("pref_list_history", ""), historySize(prefs));
    }

    /** Puts the song first in the history, keeping the history size set in Settings. */
    public static void addToHistory(Context context, long songId) {
        SharedPreferences prefs = MusicUtils.getDefaultPreferences(context);
        StringBuilder history = new StringBuilder(songId + ",");
        int kept = 1;
        // split drops the trailing empty string after the last comma, and the isEmpty check covers
        // an empty stored list. For example, with a size of 3, adding 7 to "5,7,9," gives
        // "7,5,9,".
        for (String id : prefs.getString("pref_list_history", "").split(",")) {
            // The new id already fills one slot, so at most historySize - 1 older ids are kept.
            if (kept >= historySize(prefs)) break;
            if (id.isEmpty() || id.equals(String.valueOf(songId))) continue;
            history.append(id).append(',');
            kept++;
        }
        prefs.edit().putString("pref_list_history", history.toString()).apply();
    }

    public static List<Song> getRecentSearches(Context context) {
        return songsByIds(context, MusicUtils.getDefaultPreferences(context).getString("pref_recent_search_list", ""),
                Integer.MAX_VALUE);
    }

    private static int historySize(SharedPreferences prefs) {
        return prefs.getInt("pref_num_of_song_history", 50);
    }

    /** The songs of a comma-separated id list, in its order, skipping ids no longer in the library. */
    private static List<Song> songsByIds(Context context, String idList, int limit) {
        List<String> ids = new ArrayList<>();
        // isDigitsOnly accepts the empty string, so emptiness is checked separately. Repeated ids
        // are kept only once.
        for (String id : idList.split(",")) {
            if (TextUtils.isDigitsOnly(id) && !id.isEmpty() && !ids.contains(id)) ids.add(id);
        }
        List<Song> result = new ArrayList<>();
        if (ids.isEmpty()) return result;
        // One placeholder per id lets all the songs load in a single IN query, for example "?,?,?"
        // for three ids.
        String marks = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        Map<Long, Song> found = new HashMap<>();
        for (Song song : songs(context, getAudioContentUri(), MediaStore.Audio.Media._ID + " IN (" + marks + ")",
                ids.toArray(new String[0]), null)) {
            found.put(song.getId(), song);
        }
        // The query returns rows in no fixed order, so the results are put back into the stored
        // order through the map. The limit counts only the ids still found.
        for (String id : ids) {
            Song song = found.get(Long.parseLong(id));
            if (song != null && result.size() < limit) result.add(song);
        }
        return result;
    }

    // ---- the play queue

    /** Puts the songs right after the current one, in their order, to play next. */
    public static void queueAsNext(Activity activity, List<Song> songs) {
        // Going backwards and always inserting at the same slot leaves the songs in their original
        // order. For example, with the current song at position 2, B goes to 3 first; then A goes
        // to 3 and pushes B to 4.
        for (int k = songs.size() - 1; k >= 0; k--) {
            Song song = songs.get(k);
            // The current song is skipped so it is not moved out of its place.
            if (song.getId() == PlayerState.currentSongId) continue;
            removeFromQueue(song.getId());
            // The slot is clamped to the queue's range. With nothing chosen (position -1), songs
            // go to the front.
            int at = Math.max(0, Math.min(PlayerState.queuePosition + 1, PlayerState.queue.size()));
            PlayerState.queue.add(at, song);
            // Pending indexes at or after the insertion point move up by one, so they still point
            // at the same songs.
            shiftPending(at, 1);
            // The new index goes to the front of the pending order, so the song plays next.
            PlayerState.queuePositions.add(0, at);
        }
        queueChanged(activity, R.string.msg_play_next);
    }

    /** Appends the songs that are not queued yet to the end of the queue. */
    public static void addSongsToQueue(Activity activity, List<Song> songs) {
        for (Song song : songs) {
            // Songs that are already queued are left where they are.
            if (indexInQueue(song.getId()) >= 0) continue;
            PlayerState.queue.add(song);
            // Each appended song is added at the end of the pending order.
            PlayerState.queuePositions.add(PlayerState.queue.size() - 1);
        }
        queueChanged(activity, R.string.msg_add_to_queue);
    }

    /** Plays the list shuffled; songType says what kind of list it is (PlayerState.songType). */
    public static void playShuffled(Activity activity, List<Song> songs, long songListId, int songType) {
        setShuffledQueue(activity, songs, songListId, songType);
        PlaybackCommands.playShuffle(activity, songListId);
        expandPlayer(activity);
    }

    public static void playShuffledFolder(Activity activity, List<Song> songs, long songListId, int songType,
                                          String folderPath) {
        setShuffledQueue(activity, songs, songListId, songType);
        PlaybackCommands.playShuffleInFolder(activity, songListId, folderPath);
        expandPlayer(activity);
    }

    private static void setShuffledQueue(Context context, List<Song> songs, long songListId, int songType) {
        // The shuffle flag is set both in memory and in the preferences.
        PlayerState.shuffle = true;
        MusicUtils.getDefaultPreferences(context).edit().putBoolean("pref_shuffle", true).apply();
        PlayerState.queue.clear();
        PlayerState.queue.addAll(songs);
        // The pending order is cleared here and is not rebuilt by this method.
        PlayerState.queuePositions.clear();
        PlayerState.songListId = songListId;
        PlayerState.songType = songType;
    }

    private static void expandPlayer(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    private static void queueChanged(Activity activity, int message) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).resetPlayerFragment();
        }
        // A message is shown for any activity, not just MainActivity.
        if (activity != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static int indexInQueue(long songId) {
        for (int i = 0; i < PlayerState.queue.size(); i++) {
            if (PlayerState.queue.get(i).getId() == songId) return i;
        }
        return -1;
    }

    private static void removeFromQueue(long songId) {
        int i = indexInQueue(songId);
        if (i < 0) return;
        PlayerState.queue.remove(i);
        // Removing a song before the current one moves the current song down one index.
        if (i < PlayerState.queuePosition) PlayerState.queuePosition--;
        // Integer.valueOf makes this remove the pending entry equal to i rather than the entry at
        // position i.
        PlayerState.queuePositions.remove(Integer.valueOf(i));
        // Pending indexes after the removed one close the gap.
        shiftPending(i + 1, -1);
    }

    /** Moves every pending index at or after from by delta. */
    private static void shiftPending(int from, int delta) {
        for (int i = 0; i < PlayerState.queuePositions.size(); i++) {
            int index = PlayerState.queuePositions.get(i);
            if (index >= from) PlayerState.queuePositions.set(i, index + delta);
        }
    }

    // ---- cursors

    private static List<Song> songs(Context context, Uri uri, String selection, String[] args, String order) {
        List<Song> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(uri, SONG_COLUMNS, selection, args, order)) {
            while (c != null && c.moveToNext()) list.add(song(c));
        }
        return list;
    }

    /**
     * Positions follow SONG_COLUMNS: id, title, artist, album, album id, path, duration, date
     * added and size.
     */
    private static Song song(Cursor c) {
        return new Song(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4),
                c.getString(5), c.getLong(6), c.getLong(7), c.getLong(8), 0);
    }

    private static int count(Context context, Uri uri, String selection) {
        // Only _id is fetched, since only the row count is needed.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{"_id"}, selection, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
