/*
 * Shows the play queue as numbered song rows, marking the row whose id equals
 * PlayerState.currentSongId with a wave bar in place of its number. For non-premium users some
 * rows are built from an ad layout and get a native ad as well as the song at that index, since
 * the ad holder extends the song holder. Row taps and more-button taps report the row's adapter
 * position to two separate listeners. updatePlayingPosition uses playingId, which each bind
 * updates, to redraw the old and the new playing rows.
 */
package com.dallavan.musicplayer.adapter;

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
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.view.WaveBar;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

import java.util.List;
import java.util.Locale;

public class PlayingSongAdapter extends RecyclerView.Adapter<PlayingSongAdapter.PlayingSongViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;
    private final Context context;
    private final List<Song> songs;
    private final ItemClickListener itemClickListener;
    /**
     * Set after construction; until then, more-button taps do nothing.
     */
    private MoreClickListener moreClickListener;
    /**
     * Id of the last bound row matching PlayerState.currentSongId; 0 until one is bound.
     */
    private long playingId = 0;

    public PlayingSongAdapter(Context context, List<Song> songs, ItemClickListener itemClickListener) {
        this.context = context;
        this.songs = songs;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PlayingSongViewHolder holder, final int position) {
        // Native ad
        if (getItemViewType(position) == TYPE_AD) {
            // Only ad rows reach this line, and onCreateViewHolder builds an
            // AdPlayingSongViewHolder for them. The row still goes on to show the song at this
            // index, so the ad layout must hold the song views too.
            NativeAdHelper.showNativeAd(context, ((AdPlayingSongViewHolder) holder).adView, false);
        }

        // Song data
        Song song = songs.get(position);

        holder.positionText.setText(String.format(Locale.getDefault(), "%d.", position + 1));
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());
        holder.durationText.setText(MusicUtils.formatDuration(song.getDuration()));

        // Recording the id during bind is what lets updatePlayingPosition find and redraw this row
        // when another song starts.
        if (song.getId() == PlayerState.currentSongId) {
            playingId = song.getId();
            // The wave bar gets the inverse of the playing state (PlayerState.isPaused).
            holder.waveBar.setPlaying(PlayerState.isPaused);
            holder.waveBar.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the number's space in the layout while the wave bar
            // shows.
            holder.positionText.setVisibility(View.INVISIBLE);
        } else {
            holder.waveBar.setPlaying(false);
            holder.waveBar.setVisibility(View.GONE);
            holder.positionText.setVisibility(View.VISIBLE);
        }

        // Item click
        holder.moreButton.setOnClickListener(v -> onMoreClicked(holder, v));
        holder.songLayout.setOnClickListener(v -> onItemClicked(holder, v));
    }

    private void onMoreClicked(PlayingSongViewHolder holder, View view) {
        if (moreClickListener != null) {
            moreClickListener.onClick(holder.getAdapterPosition());
        }
    }

    private void onItemClicked(PlayingSongViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public PlayingSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_native_song, parent, false);
            return new AdPlayingSongViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
            return new PlayingSongViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Premium users get no ad rows. Otherwise position % 7 == 1 picks rows 1, 8, 15 and so on,
        // so with 10 songs rows 1 and 8 use the ad layout. The premium check runs on each call, so
        // a change affects only rows built or bound afterwards.
        if (MyApplication.isPremiumUser()) {
            return TYPE_ITEM;
        }
        // Non-premium users get an ad row at every seventh position
        return (position % 7) == 1 ? TYPE_AD : TYPE_ITEM;
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Redraws the row last bound as playing, found by scanning for playingId, then the row at
     * position. Both rebinds read PlayerState.currentSongId, so it must already hold the new
     * song's id. The old row then drops its wave bar and the new row gains it.
     */
    public void updatePlayingPosition(int position) {
        // Refresh the previously playing row, then the new one
        for (int i = 0; i < songs.size(); i++) {
            // Null entries are skipped, and only the first match is redrawn.
            if (songs.get(i) != null && songs.get(i).getId() == playingId) {
                notifyItemChanged(i);
                break;
            }
        }
        notifyItemChanged(position);
    }

    static class PlayingSongViewHolder extends RecyclerView.ViewHolder {
        View songLayout;
        View moreButton;
        TextView titleText;
        TextView artistText;
        TextView positionText;
        TextView durationText;
        WaveBar waveBar;
        View background;

        PlayingSongViewHolder(View view) {
            super(view);
            songLayout = view.findViewById(R.id.item_song);
            moreButton = view.findViewById(R.id.more_action);
            titleText = view.findViewById(R.id.song_title);
            artistText = view.findViewById(R.id.song_artist);
            positionText = view.findViewById(R.id.text_position);
            waveBar = view.findViewById(R.id.ic_selected);
            background = view.findViewById(R.id.song_background);
            durationText = view.findViewById(R.id.song_duration);
        }
    }

    /**
     * Looks up the ad view on top of all the song views it inherits.
     */
    static class AdPlayingSongViewHolder extends PlayingSongViewHolder {
        NativeAdView adView;

        AdPlayingSongViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
