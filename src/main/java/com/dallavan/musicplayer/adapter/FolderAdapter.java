/*
 * Shows folders as rows with a name and a detail line of song count and size, and reports which
 * row was tapped. The adapter holds the constructor's list by reference, and the positions it
 * reports index that list.
 */
package com.dallavan.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dallavan.musicplayer.listener.ItemClickListener;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Folder;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    private final Context context;
    private final List<Folder> folders;
    private final ItemClickListener itemClickListener;

    public FolderAdapter(Context context, List<Folder> folderList, ItemClickListener listener) {
        this.context = context;
        this.folders = folderList;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        // Folder data
        Folder folder = folders.get(position);

        holder.nameText.setText(folder.getName());
        // Builds the line as count, localized label, then size, joined by spaces. A folder with 12
        // songs and size "45 MB" shows 12, the label, then 45 MB. getSize() is used as is, so its
        // own text decides the size format.
        holder.detailText.setText(folder.getSongCount() + " " + context.getString(R.string.num_of_songs) + " " + folder.getSize());

        // Item click
        holder.folderLayout.setOnClickListener(v -> onItemClicked(holder, v));
    }

    /**
     * Passes the position read at tap time; a null listener makes the row ignore taps.
     */
    private void onItemClicked(FolderViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        View folderLayout;
        TextView nameText;
        TextView detailText;

        public FolderViewHolder(View view) {
            super(view);
            folderLayout = view.findViewById(R.id.item_folder);
            nameText = view.findViewById(R.id.folder_name);
            detailText = view.findViewById(R.id.folder_detail);
        }
    }
}
