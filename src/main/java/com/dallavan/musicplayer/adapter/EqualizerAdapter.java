/*
 * Lists equalizer presets by name, drawing the selected preset in white and the others in a
 * translucent white. A click only reports the row's adapter position to the listener. The adapter
 * never changes a preset's selected flag itself, so the code handling the click has to update the
 * flags and notify the adapter before the colors change.
 */
package com.dallavan.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dallavan.musicplayer.listener.ItemClickListener;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.EqualizerPreset;

import java.util.List;

public class EqualizerAdapter extends RecyclerView.Adapter<EqualizerAdapter.EqualizerViewHolder> {
    private final Context context;
    private final List<EqualizerPreset> equalizers;
    private final ItemClickListener itemClickListener;

    public EqualizerAdapter(Context context, List<EqualizerPreset> listEqualizer, ItemClickListener listener) {
        this.context = context;
        this.equalizers = listEqualizer;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull EqualizerViewHolder holder, int position) {
        // Data
        EqualizerPreset equalizer = equalizers.get(position);

        holder.nameText.setText(equalizer.getName());
        // The color is chosen on every bind from the preset's public selected field, so a recycled
        // row is reset to the right color.
        holder.nameText.setTextColor(ContextCompat.getColor(context, equalizer.selected ? R.color.white : R.color.whiteTrans));

        // Click
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    /**
     * Reports the holder's position at tap time rather than the position captured at bind time, so
     * the index stays right after rows move. A null listener makes taps do nothing.
     */
    private void onItemClicked(EqualizerViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public EqualizerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_equalizer, viewGroup, false);
        return new EqualizerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return equalizers.size();
    }

    public static class EqualizerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        EqualizerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvItemEqualizer);
        }
    }
}
