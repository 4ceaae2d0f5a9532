/*
 * Lists playlists in one of two looks, fixed by the orientation given to the constructor. One look
 * shows full rows with name, song count and a more button, with native ad rows mixed in for
 * non-premium users. The other shows compact title-only rows. onCreateViewHolder picks the holder
 * from the orientation and the view type, and onBindViewHolder tells holders apart with
 * instanceof. Every row, ad rows included, shows the playlist at its index, and taps report the
 * row's adapter position to the item listener or the more listener.
 */
package com.dallavan.musicplayer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dallavan.core.NativeAdHelper;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.listener.ItemClickListener;
import com.dallavan.musicplayer.listener.MoreClickListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Playlist;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns only TYPE_NORMAL and TYPE_AD_SLOT. TYPE_AD_SLOT has the same value
     * as TYPE_AD, and TYPE_PLAYLIST is not among the returned types.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_PLAYLIST = 2;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_AD_SLOT = 1;
    private final Context context;
    private final List<Playlist> playlists;
    /**
     * Fixed at construction, so switching between the two looks needs a new adapter.
     */
    private final int orientation;
    private final ItemClickListener itemClickListener;
    private MoreClickListener moreClickListener;

    public PlaylistAdapter(Context context, List<Playlist> playLists, int orientType, ItemClickListener listener) {
        this.context = context;
        this.playlists = playLists;
        this.orientation = orientType;
        this.itemClickListener = listener;
    }

    private void onPlaylistClicked(RecyclerView.ViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    private void onPlaylistMoreClicked(RecyclerView.ViewHolder holder, View view) {
        if (moreClickListener != null) {
            moreClickListener.onClick(holder.getAdapterPosition());
        }
    }

    /**
     * Title-only rows report to the same listener as full rows, so the handler gets the same kind
     * of position in both looks.
     */
    private void onTitleClicked(RecyclerView.ViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position % 7 == 3 puts ad slots at rows 3, 10, 17 and so on; 12 playlists give slots at
        // rows 3 and 10. The premium check runs on each call.
        if (MyApplication.isPremiumUser()) {
            return TYPE_NORMAL;
        }
        // Non-premium users get an ad row at every seventh position
        return (position % 7) == 3 ? TYPE_AD_SLOT : TYPE_NORMAL;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Playlist data
        Playlist playlist = playlists.get(position);

        // AdPlaylistViewHolder extends PlaylistViewHolder, so ad rows take this branch too.
        if (holder instanceof PlaylistViewHolder) {
            // Native ad
            if (getItemViewType(position) == TYPE_AD_SLOT) {
                // The cast holds because, with full rows, the ad view type is always built as an
                // AdPlaylistViewHolder. With title-only rows the holder is never a
                // PlaylistViewHolder, so this line is not reached.
                NativeAdHelper.showNativeAd(context, ((AdPlaylistViewHolder) holder).adView, false);
            }

            ((PlaylistViewHolder) holder).titleText.setText(playlist.getName());
            ((PlaylistViewHolder) holder).countText.setText(playlist.getSongCount() + " " + context.getString(R.string.num_of_songs));

            // Item click
            ((PlaylistViewHolder) holder).playlistLayout.setOnClickListener(v -> onPlaylistClicked(holder, v));
            ((PlaylistViewHolder) holder).moreButton.setOnClickListener(v -> onPlaylistMoreClicked(holder, v));
        } else if (holder instanceof PlaylistTitleViewHolder) {
            ((PlaylistTitleViewHolder) holder).titleText.setText(playlist.getName());

            // Item click
            ((PlaylistTitleViewHolder) holder).layout.setOnClickListener(v -> onTitleClicked(holder, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Orientation 1 shows full rows, any other value only titles
        if (orientation == 1) {
            // The ad layout must also hold the playlist views, since AdPlaylistViewHolder looks
            // them up through its parent class.
            if (viewType == TYPE_AD_SLOT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_native_playlist, parent, false);
                return new AdPlaylistViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
                return new PlaylistViewHolder(view);
            }
        } else {
            // Ad positions use this layout as well, so no ad is shown with title-only rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_only_title, parent, false);
            return new PlaylistTitleViewHolder(view);
        }
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    static class AdPlaylistViewHolder extends PlaylistAdapter.PlaylistViewHolder {
        NativeAdView adView;

        public AdPlaylistViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
        }
    }

    private static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        View playlistLayout;
        TextView titleText;
        TextView countText;
        View moreButton;

        PlaylistViewHolder(View view) {
            super(view);
            playlistLayout = view.findViewById(R.id.item_playlist);
            titleText = view.findViewById(R.id.playlist_title);
            countText = view.findViewById(R.id.num_of_song);
            moreButton = view.findViewById(R.id.btn_more);
        }
    }

    private static class PlaylistTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run right after super(view) returns, so itemView is already set when
         * these lookups happen.
         */
        View layout = itemView.findViewById(R.id.item_playlist);
        TextView titleText = itemView.findViewById(R.id.playlist_title);

        PlaylistTitleViewHolder(View view) {
            super(view);
        }
    }
}
