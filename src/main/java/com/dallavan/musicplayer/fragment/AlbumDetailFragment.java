/*
 * Shows one album's detail screen. It reads the album id, name, subtitle and artist from its
 * arguments, fills the toolbar, loads the album art into both the foreground and background
 * images, and embeds a song list for that album. The base DetailFragment supplies setupToolbar,
 * showSongList and the detailText view. setSongCount rewrites the subtitle with a given count,
 * using the artist that onViewCreated stored.
 */
package com.dallavan.musicplayer.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.recorder.music.mp3.musicplayer.pro.R;

public class AlbumDetailFragment extends DetailFragment {

    private static final String ARG_ALBUM_NAME = "albumName";
    private static final String ARG_ALBUM_ID = "albumId";
    private static final String ARG_ALBUM_DETAIL = "albumDetail";
    private static final String ARG_ALBUM_ARTIST = "albumArtist";

    /**
     * Read from the arguments in onViewCreated. setSongCount concatenates it, so a call before
     * onViewCreated would put the text "null" into the subtitle.
     */
    private String albumArtist;

    /**
     * albumDetails is shown as the toolbar subtitle; albumArtist is kept separately so
     * setSongCount can rebuild the line once the real song count is known.
     */
    public static AlbumDetailFragment newInstance(long albumId, String albumName, String albumDetails, String albumArtist) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ALBUM_ID, albumId);
        args.putString(ARG_ALBUM_NAME, albumName);
        args.putString(ARG_ALBUM_DETAIL, albumDetails);
        args.putString(ARG_ALBUM_ARTIST, albumArtist);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance.
        String albumName = getArguments().getString(ARG_ALBUM_NAME);
        long albumId = getArguments().getLong(ARG_ALBUM_ID);
        String albumDetail = getArguments().getString(ARG_ALBUM_DETAIL);
        albumArtist = getArguments().getString(ARG_ALBUM_ARTIST);

        setupToolbar(view, albumName, albumDetail);

        ImageView thumbnailBg = view.findViewById(R.id.thumbnail_background);

        ImageView thumbnail = view.findViewById(R.id.thumbnail);

        View mask = view.findViewById(R.id.mask);

        // On API 29 (Q) and below, the art is fetched with no disk cache and with the memory cache
        // skipped, so each load goes back to the album art URI. Newer versions use Glide's default
        // caching.
        RequestOptions glideRequestOptions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                : new RequestOptions();

        // A CustomTarget lets one decoded drawable go to two ImageViews. The mask is made visible
        // only when the art loads; a failed load leaves all three views untouched.
        Glide.with(this).load(MediaQueries.getAlbumArtUri(albumId)).apply(glideRequestOptions)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        thumbnail.setImageDrawable(resource);
                        thumbnailBg.setImageDrawable(resource);
                        mask.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // The song list is built from this album's name and id and handed to the base class to
        // display.
        SongListFragment songListFragment = SongListFragment.newSongListFragment(5, albumName, albumId);
        showSongList(songListFragment);
        AnalyticsUtils.logEvent("on_screen_album_detail");
    }

    @Override
    public void setSongCount(int size) {
        // For artist "Adele" and size 11, this yields "Adele . 11 " followed by the num_of_songs
        // string. This is the same shape the album list builds from the album's stored count.
        detailText.setText(albumArtist + " . " + size + " " + getString(R.string.num_of_songs));
    }
}
