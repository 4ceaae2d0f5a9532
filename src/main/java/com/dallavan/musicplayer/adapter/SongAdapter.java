/*
 * Shows songs as numbered rows with title, artist and duration, and marks the row whose id equals
 * PlayerState.currentSongId with a wave bar. For non-premium users some rows also get a native ad
 * on top of the song data. A song with saved progress shows that progress, in the accent color,
 * before its duration. Listeners are set after construction and receive the row's adapter
 * position. playingId is updated during each bind and lets updatePlayingPosition redraw the old
 * and the new playing rows; SongDiffCallback compares songs for DiffUtil.
 */
package com.dallavan.musicplayer.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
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

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;
    private final Context context;
    private final List<Song> songs;
    /**
     * Not a constructor argument: until setItemClickListener is called, row taps do nothing.
     */
    private ItemClickListener itemClickListener;
    private MoreClickListener moreClickListener;
    /**
     * Id of the last bound row that matched PlayerState.currentSongId; updatePlayingPosition uses
     * it to find the row to refresh. 0 until such a row is bound.
     */
    private long playingId = 0;

    public SongAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Returns the duration in milliseconds read from the file's metadata, or 0 if the path cannot
     * be opened, the key is absent or the value is not a number. The retriever is released either
     * way.
     */
    private long readDuration(String path) {
        MediaMetadataRetriever durationRetriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            durationRetriever.setDataSource(path);
            String durationStr = durationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStr != null) {
                duration = Long.parseLong(durationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                durationRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    @Override
    public void onBindViewHolder(@NonNull final SongViewHolder holder, final int position) {
        // Native ad
        if (getItemViewType(position) == TYPE_AD) {
            // The row still binds the song at this index below, so the ad layout must hold the
            // song views too; AdSongViewHolder extends SongViewHolder for that reason.
            NativeAdHelper.showNativeAd(context, ((AdSongViewHolder) holder).adView, false);
        }

        // Song data
        Song song = songs.get(position);

        // Shows the 1-based index, so position 0 shows "1.". Ad rows take a number as well, since
        // they also hold a song.
        holder.positionText.setText((position + 1) + ".");
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());

        long duration = song.getDuration();
        // Stored duration missing or too short: read it from the file
        if (duration < 1000) {
            // A failed read leaves 0. The value isn't stored on the song, so the file is read
            // again on every bind of that row.
            duration = readDuration(song.getPath());
        }
        // With progress 65000 and duration 200000, the text is the formatted 65000, then " / ",
        // then the formatted 200000. The accent span covers only the first part, from index 0 to
        // its length. The duration may be the one just read from the file.
        if (song.getProgress() > 0) {
            String progressString = MusicUtils.formatDuration(song.getProgress());
            String durationString = MusicUtils.formatDuration(duration);
            String text = progressString + " / " + durationString;
            SpannableString string = new SpannableString(text);
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 0, progressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.durationText.setText(string);
        } else {
            holder.durationText.setText(MusicUtils.formatDuration(duration));
        }

        // Recording the id here is how updatePlayingPosition finds this row later.
        if (song.getId() == PlayerState.currentSongId) {
            playingId = song.getId();
            // The wave bar gets the inverse of the playing state (PlayerState.isPaused).
            holder.waveBar.setPlaying(PlayerState.isPaused);
            holder.waveBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the number's space in the layout while the wave bar shows.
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

    /**
     * The position is read at tap time, so it stays right after rows move; a null listener makes
     * the button ignore taps.
     */
    private void onMoreClicked(SongViewHolder holder, View view) {
        if (moreClickListener != null) {
            moreClickListener.onClick(holder.getAdapterPosition());
        }
    }

    private void onItemClicked(SongViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_native_song, parent, false);
            return new AdSongViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
            return new SongViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position % 7 == 1 puts ad rows at 1, 8, 15 and so on, so with 10 songs rows 1 and 8 use
        // the ad layout. The premium check runs on each call.
        if (MyApplication.isPremiumUser()) {
            return TYPE_ITEM;
        }
        // Non-premium users get an ad row at every seventh position
        return (position % 7) == 1 ? TYPE_AD : TYPE_ITEM;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Redraws the row last bound as playing, found by its playingId, then the row at position.
     * Both rebinds read PlayerState.currentSongId, so it must hold the new song's id before this
     * call. The old row then loses its wave bar and the new row gets it.
     */
    public void updatePlayingPosition(int position) {
        // Refresh the previously playing row, then the new one
        for (int i = 0; i < songs.size(); i++) {
            // Every entry must be non-null here, and only the first match is redrawn.
            if (songs.get(i).getId() == playingId) {
                notifyItemChanged(i);
                break;
            }
        }
        notifyItemChanged(position);
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {
        View songLayout;
        View moreButton;
        TextView titleText;
        TextView artistText;
        TextView positionText;
        TextView durationText;
        WaveBar waveBar;
        View background;

        SongViewHolder(View view) {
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

    public static class SongDiffCallback extends DiffUtil.ItemCallback<Song> {
        /**
         * Songs count as the same item when their ids match, so a renamed song is updated in place
         * rather than removed and added again.
         */
        @Override
        public boolean areItemsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            // Only id, title and progress are compared, so a change in artist or duration alone is
            // reported to DiffUtil as no change. Both titles must be non-null.
            return oldItem.getId() == newItem.getId()
                    && oldItem.getTitle().equals(newItem.getTitle())
                    && oldItem.getProgress() == newItem.getProgress();
        }
    }

    /**
     * Adds the ad view lookup to the song views it inherits.
     */
    static class AdSongViewHolder extends SongViewHolder {
        NativeAdView adView;

        AdSongViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
