/*
 * Shows a searchable list of songs, each with a radio button, and lets the user toggle songs in
 * and out of a selection. The selection lives in each Song's own selected flag. allSongs holds
 * every song and filteredSongs holds the rows now shown, and both lists hold the same Song
 * objects, so a song keeps its selection when filtering hides it. getFilter replaces filteredSongs
 * and redraws the list, a click flips one song's flag, and toggleSelectAll flips every shown song
 * at once. Positions passed to the click listener index filteredSongs, not allSongs.
 */
package com.dallavan.musicplayer.adapter;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dallavan.musicplayer.listener.ItemClickListener;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseSongAdapter extends RecyclerView.Adapter<ChooseSongAdapter.ChooseSongViewHolder> implements Filterable {
    /**
     * Full unfiltered list: filtering never changes it, and getSelectedAll counts across it.
     */
    private final List<Song> allSongs;
    private final ItemClickListener itemClickListener;
    /**
     * Rows now shown. It starts as the very same list object as allSongs, and each filter pass
     * replaces it, either with allSongs again or with a new list of matches.
     */
    private List<Song> filteredSongs;
    /**
     * Called after each filter result has been applied and the list redrawn; may be null.
     */
    private final FilterListener filterListener;

    public ChooseSongAdapter(List<Song> songs, ItemClickListener listener, FilterListener filterListener) {
        this.allSongs = songs;
        this.filteredSongs = songs;
        this.itemClickListener = listener;
        this.filterListener = filterListener;
    }

    /**
     * Gives the duration in milliseconds from the file's metadata, or 0 if the path can't be
     * opened, the key is missing or the value isn't a number. The retriever is released in every
     * case.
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
    public void onBindViewHolder(@NonNull final ChooseSongViewHolder holder, final int position) {
        // Song data
        Song song = filteredSongs.get(position);

        // Numbers rows by their place in the filtered list, so position 0 shows "1." and the
        // numbering restarts after each filter.
        holder.positionText.setText(String.format(Locale.getDefault(), "%d.", position + 1));
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());

        long duration = song.getDuration();
        // Stored duration missing or too short: read it from the file
        if (duration < 1000) {
            // The value read is not saved back into the song, so each bind of such a row reads the
            // file again. A failed read leaves 0.
            duration = readDuration(song.getPath());
        }
        holder.durationText.setText(MusicUtils.formatDuration(duration));

        // Set from the song's flag on every bind, so a recycled row can't keep another song's
        // checked state.
        holder.selectButton.setChecked(song.isSelected());

        // Item click
        holder.songLayout.setOnClickListener(v -> onSongToggled(song, holder, v));
    }

    /**
     * Flips the song's flag and redraws just this row so the radio button follows. It then reports
     * the row's current adapter position, which is an index into filteredSongs.
     */
    private void onSongToggled(Song song, ChooseSongViewHolder holder, View view) {
        song.setSelected(!song.isSelected());
        notifyItemChanged(holder.getAdapterPosition());
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ChooseSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_song, parent, false);
        return new ChooseSongViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredSongs.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String constraint = charSequence.toString();
                // performFiltering runs off the main thread, so only publishResults sets
                // filteredSongs, on the main thread.
                List<Song> result;
                // An empty query shows allSongs itself rather than a copy.
                if (constraint.isEmpty()) {
                    result = allSongs;
                } else {
                    // Match the title or the artist, case-insensitively
                    List<Song> filtered = new ArrayList<>();
                    // Both sides are lower-cased with the default locale: the query "LOW" becomes
                    // "low" and matches the title "Slow Dance". The title is used without a null
                    // check, so every song needs one; a null artist is simply skipped.
                    constraint = constraint.toLowerCase();
                    for (Song song : allSongs) {
                        if (song.getTitle().toLowerCase().contains(constraint) || (song.getArtist() != null && song.getArtist().toLowerCase().contains(constraint))) {
                            filtered.add(song);
                        }
                    }
                    result = filtered;
                }
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Once this runs, the list is redrawn in full and only then is the listener told.
                filteredSongs = (ArrayList<Song>) filterResults.values;
                notifyDataSetChanged();

                if (filterListener != null) {
                    filterListener.onFiltered();
                }
            }
        };
    }

    /**
     * Returns a new list of the selected songs among those now shown, in list order.
     */
    public List<Song> getSelectedFiltered() {
        List<Song> selectedList = new ArrayList<>();
        for (Song song : filteredSongs) {
            if (song.isSelected()) {
                selectedList.add(song);
            }
        }
        return selectedList;
    }

    /**
     * Returns a new list of the selected songs across allSongs, including those the filter hides.
     */
    public List<Song> getSelectedAll() {
        List<Song> selectedList = new ArrayList<>();
        for (Song song : allSongs) {
            if (song.isSelected()) {
                selectedList.add(song);
            }
        }
        return selectedList;
    }

    /**
     * Selects every shown song unless all of them already are; in that case it clears them. With 3
     * of 5 shown songs selected it selects all 5, and with 5 of 5 it clears all 5. Hidden songs
     * keep their state, and the returned count covers allSongs, hidden ones included. With no rows
     * shown, 0 equals 0, so nothing changes.
     */
    public int toggleSelectAll() {
        List<Song> selectedFiltered = getSelectedFiltered();
        boolean isSelectAll = selectedFiltered.size() != filteredSongs.size();
        for (Song song : filteredSongs) {
            song.setSelected(isSelectAll);
        }
        notifyDataSetChanged();

        List<Song> selectedAll = getSelectedAll();
        return selectedAll.size();
    }

    static class ChooseSongViewHolder extends RecyclerView.ViewHolder {
        View songLayout;
        View moreButton;
        TextView titleText;
        TextView artistText;
        TextView positionText;
        TextView durationText;
        AppCompatRadioButton selectButton;

        ChooseSongViewHolder(View view) {
            super(view);
            songLayout = view.findViewById(R.id.item_song);
            moreButton = view.findViewById(R.id.more_action);
            titleText = view.findViewById(R.id.song_title);
            artistText = view.findViewById(R.id.song_artist);
            positionText = view.findViewById(R.id.text_position);
            durationText = view.findViewById(R.id.song_duration);
            selectButton = view.findViewById(R.id.rb_select);
        }
    }

    public interface FilterListener {
        void onFiltered();
    }
}
