/*
 * Binds albums to grid cells and appends one ad cell for free users. getItemCount adds that cell
 * only when the list is non-empty and the user is not premium, and getItemViewType marks every
 * position past the albums as the ad. onBindViewHolder fills album cells with text, uncached art
 * and click handlers that report the adapter position. It fills the ad cell through NativeAdHelper
 * with media hidden. The album list is kept by reference, so changes the caller makes show once
 * the adapter is notified.
 */
package com.dallavan.musicplayer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallavan.core.NativeAdHelper;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.listener.ItemClickListener;
import com.dallavan.musicplayer.listener.MoreClickListener;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.List;

import app.ui.binding.ItemAdNativeAlbumBinding;
import app.ui.binding.ItemAlbumBinding;
import model.Album;

/**
 * Album grid; users who are not premium get one native ad cell, spanning the grid, after the
 * albums, so adapter positions stay album indexes.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;
    private final Fragment fragment;
    private final List<Album> albums;
    private final ItemClickListener itemClickListener;
    /**
     * Optional and set after construction; while it is null, taps on the more button do nothing.
     */
    private MoreClickListener moreClickListener;

    public AlbumAdapter(Fragment fragment, List<Album> albums, ItemClickListener listener) {
        this.fragment = fragment;
        this.albums = albums;
        this.itemClickListener = listener;
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 albums, positions 0 to 4 are album cells and position 5 is the ad.
        return position < albums.size() ? TYPE_ITEM : TYPE_AD;
    }

    @Override
    public int getItemCount() {
        // An empty list gets no lone ad cell, and premium users never get one. Example: 5 albums
        // for a free user gives 6.
        return albums.isEmpty() || MyApplication.isPremiumUser() ? albums.size() : albums.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdViewHolder(ItemAdNativeAlbumBinding.inflate(inflater, parent, false));
        }
        return new AlbumViewHolder(ItemAlbumBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // The ad can span the full width only under a StaggeredGridLayoutManager; with other
            // layout managers the cell keeps its normal size.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
            // false hides the media view so the ad cell stays compact. When no ad is cached,
            // NativeAdHelper hides the whole view.
            NativeAdHelper.showNativeAd(fragment.requireContext(), ((AdViewHolder) holder).binding.adView, false);
            return;
        }
        ItemAlbumBinding binding = ((AlbumViewHolder) holder).binding;
        Album album = albums.get(position);
        binding.albumTitle.setText(album.getName());
        binding.albumArtist.setText(album.getArtist());
        // The text is the count, a space and the localized label. For example, 12 gives "12 "
        // followed by the num_of_songs text.
        binding.numOfTrack.setText(album.getSongCount() + " " + fragment.getString(R.string.num_of_songs));
        // No cache, so art changed from the more menu shows once the cell is redrawn.
        Glide.with(fragment).load(MediaQueries.getAlbumArtUri(album.getId()))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(R.drawable.default_art).into(binding.albumThumbnail);
        binding.itemAlbum.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so a cell that has moved since
            // binding reports where it is now. It can be RecyclerView.NO_POSITION while the cell
            // is being removed.
            if (itemClickListener != null) itemClickListener.onClick(holder.getAdapterPosition());
        });
        binding.btnMore.setOnClickListener(v -> {
            if (moreClickListener != null) moreClickListener.onClick(holder.getAdapterPosition());
        });
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        final ItemAlbumBinding binding;

        AlbumViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final ItemAdNativeAlbumBinding binding;

        AdViewHolder(ItemAdNativeAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
