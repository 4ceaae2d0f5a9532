/*
 * Binds artist rows: name, song count, a picture and two click handlers. The picture comes from
 * MediaQueries.artistAlbumIds, looked up by artist name, and the album id found there becomes an
 * album art URI for Glide. An artist with no entry loads null, which leaves the default picture.
 * Both click handlers report the row's current adapter position to listeners set on the adapter.
 */
package com.dallavan.musicplayer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallavan.musicplayer.listener.ItemClickListener;
import com.dallavan.musicplayer.listener.MoreClickListener;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.ArrayList;

import app.ui.binding.ItemArtistBinding;
import model.ArtistInfo;

/**
 * Artist list; each row shows the art of one of the artist's albums, or the default picture.
 */
public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
    private final Fragment fragment;
    private final ArrayList<ArtistInfo> artists;
    private final ItemClickListener itemClickListener;
    /**
     * Set after construction; while it is null, taps on the more button are ignored.
     */
    private MoreClickListener moreClickListener;

    public ArtistAdapter(Fragment fragment, ArrayList<ArtistInfo> artists, ItemClickListener listener) {
        this.fragment = fragment;
        this.artists = artists;
        this.itemClickListener = listener;
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtistViewHolder(ItemArtistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder holder, int position) {
        ArtistInfo artist = artists.get(position);
        holder.binding.artistTitle.setText(artist.getName());
        // The text is the count, a space and the localized label. For example, 12 songs gives "12
        // " followed by the num_of_songs text.
        holder.binding.numOfTrack.setText(artist.getSongCount() + " " + fragment.getString(R.string.num_of_songs));
        // The map is keyed by artist name, so two artists with the same name show the same album
        // picture.
        Long albumId = MediaQueries.artistAlbumIds.get(artist.getName());
        // A null model or a failed load leaves the placeholder in place.
        Glide.with(fragment).load(albumId != null ? MediaQueries.getAlbumArtUri(albumId) : null)
                .placeholder(R.drawable.ic_artist_default_2).into(holder.binding.artistThumbnail);
        holder.binding.itemArtist.setOnClickListener(v -> {
            // The position is read at tap time, so inserts or removals since binding do not hand
            // the listener a stale index.
            if (itemClickListener != null) itemClickListener.onClick(holder.getAdapterPosition());
        });
        holder.binding.btnMore.setOnClickListener(v -> {
            if (moreClickListener != null) moreClickListener.onClick(holder.getAdapterPosition());
        });
    }

    static class ArtistViewHolder extends RecyclerView.ViewHolder {
        final ItemArtistBinding binding;

        ArtistViewHolder(ItemArtistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
