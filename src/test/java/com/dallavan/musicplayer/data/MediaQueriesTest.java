package com.dallavan.musicplayer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import device.Device;
import model.Album;
import model.Playlist;
import model.Song;

@RunWith(RobolectricTestRunner.class)
public class MediaQueriesTest {
    private Context context;
    private List<Song> songs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Device.setUp(context);
        songs = MediaQueries.querySongs(context, null);
    }

    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) names.add(name.apply(item));
        return names;
    }

    private static List<String> titles(List<Song> songs) {
        return names(songs, Song::getTitle);
    }

    private List<String> playlists() {
        return names(MediaQueries.getAllPlaylists(context), p -> p.getName() + ":" + p.getSongCount());
    }

    private Song song(String title) {
        for (Song song : songs) if (song.getTitle().equals(title)) return song;
        throw new AssertionError(title);
    }

    @Test
    public void queriesReturnTheLibrarysSongsAlbumsAndArtists() {
        assertEquals(Arrays.asList("Blue Harbor", "City Rain", "Lantern Walk", "Morning Light", "Slow River"), titles(songs));
        assertEquals(Arrays.asList("City Rain", "Morning Light"),
                titles(MediaQueries.querySongs(context, "album_id = " + song("City Rain").getAlbumId())));
        assertEquals(Arrays.asList("Evening Sets", "First Steps", "Harbor Songs", "Lantern Walk"),
                names(MediaQueries.getAlbums(context), Album::getName));
        assertEquals(Arrays.asList("Aria Stone:2", "Mila Grey:1", "Northwind Trio:2"),
                names(MediaQueries.getArtists(context), a -> a.getName() + ":" + a.getSongCount()));
        assertEquals(song("Lantern Walk").getAlbumId(), (long) MediaQueries.artistAlbumIds.get("Mila Grey"));
        assertEquals(Arrays.asList(5, 4, 3), Arrays.asList(MediaQueries.getSongCount(context),
                MediaQueries.getAlbumCount(context), MediaQueries.getArtistCount(context)));
        assertEquals("Lantern Walk", MediaQueries.getSongs(context).get(0).getTitle());
        assertEquals(Collections.singletonList("Voice Note"), titles(MediaQueries.getShortSongs(context)));
        assertEquals(5, MediaQueries.getSongsInFolder(context, new java.io.File(song("Blue Harbor").getPath()).getParent()).size());
    }

    @Test
    public void savedSortOrderOrdersTheSongs() {
        MusicUtils.getDefaultPreferences(context).edit().putInt("pref_sort_by", 1).putInt("pref_sort_order", 0).commit();
        assertEquals("Morning Light", MediaQueries.querySongs(context, null).get(0).getTitle());
        Song.sortBy = 2;
        Song.sortOrder = 1;
        List<Song> bySize = new ArrayList<>(songs);
        Collections.sort(bySize);
        Song.sortBy = 0;
        Song.sortOrder = 0;
        assertEquals("Lantern Walk", bySize.get(0).getTitle());
    }

    @Test
    public void playlistChangesShowInTheNextQuery() {
        assertTrue(MediaQueries.addSongToPlaylistByName(context, "Road", song("City Rain").getId()));
        assertTrue(MediaQueries.addSongToPlaylistByName(context, "road", song("Blue Harbor").getId()));
        Playlist road = MediaQueries.getAllPlaylists(context).get(0);
        assertEquals(Collections.singletonList("Road:2"), playlists());
        assertTrue(MediaQueries.addSongsToPlaylist(context, road.getId(),
                Arrays.asList(song("Blue Harbor"), song("Slow River"))));
        assertEquals(Arrays.asList("City Rain", "Blue Harbor", "Slow River"),
                titles(MediaQueries.getPlaylistSongs(context, road.getId())));

        assertEquals(1, MediaQueries.renamePlaylist(context, road.getId(), "Trip"));
        assertEquals(Collections.singletonList("Trip:3"), playlists());
        assertEquals(3, MediaQueries.clearPlaylistMembers(context, road.getId()));
        assertEquals(Collections.singletonList("Trip:0"), playlists());
        assertEquals(1, MediaQueries.deletePlaylist(context, road.getId()));
        assertTrue(MediaQueries.getAllPlaylists(context).isEmpty());
    }

    @Test
    public void favouritesHistoryAndRecentSearchesRoundTrip() {
        long rain = song("City Rain").getId(), harbor = song("Blue Harbor").getId(), walk = song("Lantern Walk").getId();
        MusicUtils.getDefaultPreferences(context).edit()
                .putString("pref_list_favorites", harbor + "," + 999 + "," + rain + ",")
                .putString("pref_recent_search_list", walk + "," + rain + ",")
                .putInt("pref_num_of_song_history", 2).commit();
        assertEquals(Arrays.asList("Blue Harbor", "City Rain"), titles(MediaQueries.getFavorites(context)));
        assertEquals(Arrays.asList("Lantern Walk", "City Rain"), titles(MediaQueries.getRecentSearches(context)));

        MediaQueries.addToHistory(context, rain);
        MediaQueries.addToHistory(context, harbor);
        MediaQueries.addToHistory(context, walk);
        MediaQueries.addToHistory(context, harbor);
        assertEquals(Arrays.asList("Blue Harbor", "Lantern Walk"), titles(MediaQueries.getHistory(context)));
    }

    @Test
    public void queueAsNextPutsTheSongsRightAfterTheCurrentOne() {
        PlayerState.queue.clear();
        PlayerState.queue.addAll(Arrays.asList(song("Blue Harbor"), song("City Rain"), song("Lantern Walk")));
        PlayerState.queuePosition = 0;
        PlayerState.currentSongId = song("Blue Harbor").getId();
        PlayerState.shuffle = false;
        PlayerState.rebuildQueuePositions();

        MediaQueries.queueAsNext(null, Arrays.asList(song("Slow River"), song("Lantern Walk")));
        assertEquals(Arrays.asList("Blue Harbor", "Slow River", "Lantern Walk", "City Rain"), titles(PlayerState.queue));
        assertEquals(Arrays.asList(1, 2, 3), PlayerState.queuePositions);

        MediaQueries.addSongsToQueue(null, Arrays.asList(song("City Rain"), song("Morning Light")));
        assertEquals("Morning Light", PlayerState.queue.get(4).getTitle());
        assertEquals(Arrays.asList(1, 2, 3, 4), PlayerState.queuePositions);
    }
}
