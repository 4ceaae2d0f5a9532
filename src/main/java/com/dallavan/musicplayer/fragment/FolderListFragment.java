/*
 * Lists folders whose paths are stored as keys in a folder preferences file, and opens or shuffles
 * one. loadData turns each preference entry into a Folder with a synthetic negative id, a name and
 * parent path split from the key, and a song count parsed from the value. Tapping a row opens the
 * folder's detail screen. A long press stores the row in selectedPosition and opens the playlist
 * menu; runAction then loads songs by the folder's path and playShuffled plays them. Library
 * changes redraw the list only for premium users.
 */
package com.dallavan.musicplayer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.adapter.FolderAdapter;
import com.dallavan.musicplayer.listener.RecyclerClickListener;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FolderListFragment extends MediaListFragment {
    private RecyclerView recyclerView;
    private FolderAdapter folderAdapter;
    /**
     * Created in initViews and shared with the adapter, so loadData has to append to this same
     * list.
     */
    private List<model.Folder> folders;
    private TextView emptyText;
    private View loadingLayout;
    private int selectedPosition;

    private void openFolderDetail(int position) {
        model.Folder folder = folders.get(position);
        long folderId = folder.getId();
        String folderName = folder.getName();
        String folderPath = folder.getPath();
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, FolderDetailFragment.newInstance(folderId,folderName,folderPath));
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    protected void loadData() {
        // Counting entries makes the ids run -11, -12, -13 in the map's iteration order. The
        // preferences map promises no order, so a folder's id can differ between loads.
        long count = 0;
        Map<String, ?> data = MusicUtils.getFolderPreferences(requireContext()).getAll();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            count++;
            String path = entry.getKey();
            model.Folder folder = new model.Folder();
            // Each stored folder gets its own negative id
            folder.setId(-10L - count);
            folder.setKey(path);
            // Example: the key "/storage/Music/Rock" gives the name "Rock" and the path
            // "/storage/Music". A key with no slash throws at the path split, because the end
            // index becomes -1.
            folder.setName(path.substring(path.lastIndexOf("/")+1));
            folder.setPath(path.substring(0,path.lastIndexOf("/")));
            // The stored value is read through toString, so either an int or a string is accepted;
            // a non-numeric value throws NumberFormatException.
            folder.setSongCount(Integer.parseInt(entry.getValue().toString()));
            folders.add(folder);
        }
    }

    @Override
    protected void initViews(View view) {
        folders = new ArrayList<>();
        // No click listener is passed to the adapter; taps and long presses come from the touch
        // listener added below.
        folderAdapter = new FolderAdapter(getActivity(), folders, null);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(folderAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), recyclerView, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Saved so runAction and playShuffled act on the pressed row.
                selectedPosition = position;
                PlaylistMenuDialog.newInstance(FolderListFragment.this)
                        .show(requireActivity().getSupportFragmentManager(), null);
            }
            @Override
            public void onItemClick(View view, int position) {
                openFolderDetail(position);
            }

        }));

        emptyText = view.findViewById(R.id.text_no_item);
        loadingLayout = view.findViewById(R.id.loading_layout);
    }

    @Override
    protected void runAction() {
        songs.clear();
        // Looks up songs by the stored path, which is the part of the key before its last slash.
        songs.addAll(MediaQueries.getSongsInFolder(getActivity(), folders.get(selectedPosition).getPath()));
    }


    @Override
    protected void onDataLoaded() {
        loadingLayout.setVisibility(View.GONE);
        if (folders.isEmpty()) {
            emptyText.setText(R.string.no_have_album);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void showLoading() {
        emptyText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onLibraryChanged() {
        if (MyApplication.isPremiumUser()) {
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelete() {
        // Nothing
    }

    @Override
    public void onSelectAll() {
        // Nothing
    }

    @Override
    public void onItemsChanged() {
        // Nothing
    }

    public static FolderListFragment newInstance() {
        return new FolderListFragment();
    }

    @Override
    protected void playShuffled() {
        // Passes the songs list as it stands; no empty check is made here. Type 8 matches the
        // value FolderDetailFragment gives its child list.
        MediaQueries.playShuffledFolder(getActivity(), songs, folders.get(selectedPosition).getId(), 8, folders.get(selectedPosition).getPath());
    }

}
