/*
 * Shows one artist's songs beneath a header. The artist name and detail text go to the toolbar,
 * the header image comes from the art of an album mapped to the artist's name, and the song list
 * is handed to the inherited container. Arguments are written only by newInstance and read back in
 * onViewCreated, so a fragment built without them has no bundle and fails on the first read. Each
 * view creation logs a screen event.
 */
package com.dallavan.musicplayer.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.recorder.music.mp3.musicplayer.pro.R;

public class ArtistDetailFragment extends DetailFragment {
    private static final String ARG_ARTIST_ID = "artistId";
    private static final String ARG_ARTIST_NAME = "artistName";
    private static final String ARG_ARTIST_DETAIL = "artistDetail";

    /**
     * Puts all three values in the arguments bundle rather than in fields, so they come back when
     * the system recreates the fragment.
     */
    public static ArtistDetailFragment newInstance(long artistId, String artistName, String artistDetail) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ARTIST_ID, artistId);
        args.putString(ARG_ARTIST_NAME, artistName);
        args.putString(ARG_ARTIST_DETAIL, artistDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String artistName = getArguments().getString(ARG_ARTIST_NAME);
        long artistId = getArguments().getLong(ARG_ARTIST_ID);
        String artistDetail = getArguments().getString(ARG_ARTIST_DETAIL);

        setupToolbar(view, artistName, artistDetail);

        ImageView thumbnailBackground = view.findViewById(R.id.thumbnail_background);
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        View mask = view.findViewById(R.id.mask);
        // Tải hình ảnh của nghệ sĩ:
        Long albumId = MediaQueries.artistAlbumIds.get(artistName);
        // The lookup is by artist name, not id. A name missing from the map gives null, and the
        // default artist icon is shown without starting any request.
        if (albumId != null) {
            com.bumptech.glide.request.RequestOptions options;
            // On API 29 and below the art skips both Glide's disk and memory caches, so every view
            // creation reads it afresh; newer versions keep Glide's default caching.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                options = new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
            } else {
                options = new com.bumptech.glide.request.RequestOptions();
            }

            Glide.with(this)
                    .load(MediaQueries.getAlbumArtUri(albumId))
                    .apply(options)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            thumbnail.setImageDrawable(drawable);
                            thumbnailBackground.setImageDrawable(drawable);
                            mask.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            thumbnail.setImageResource(R.drawable.ic_artist_default_2);
                        }
                    });
        } else {
            thumbnail.setImageResource(R.drawable.ic_artist_default_2);
        }

        // List type 4 is the same value ArtistListFragment passes when it shuffles an artist's
        // songs.
        showSongList(SongListFragment.newSongListFragment(4, artistName, artistId));
        AnalyticsUtils.logEvent("on_screen_artist_detail");
    }



}
