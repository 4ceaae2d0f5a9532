/*
 * Hosts a folder's song list as a child fragment under a toolbar with back and search actions.
 * onCreate reads the folder id, name and path from the arguments. onViewCreated titles the toolbar
 * and adds the child, and the shuffle button finds that child by its container id and asks it to
 * shuffle. Search replaces the activity's main content with a search screen on the back stack,
 * while back pops the activity's back stack.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Shows the songs of one folder in a child list and offers shuffle and search. The folder fields
 * are kept in the arguments, so a fragment rebuilt by the system shows the same folder.
 */
public class FolderDetailFragment extends Fragment {
    private long folderId;
    private String folderPath;
    private String folderName;

    public static FolderDetailFragment newInstance(long folderId, String folderName, String folderPath) {
        FolderDetailFragment fragment = new FolderDetailFragment();
        Bundle args = new Bundle();
        args.putLong("folder_id", folderId);
        args.putString("folder_name", folderName);
        args.putString("folder_path", folderPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderId = getArguments().getLong("folder_id");
        folderName = getArguments().getString("folder_name");
        folderPath = getArguments().getString("folder_path");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(folderName);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        view.findViewById(R.id.btn_shuffle).setOnClickListener(this::shuffleSongs);

        // The child goes through the child fragment manager, so it lives and dies with this
        // fragment. Using replace keeps a single child in the container when the view is rebuilt.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_list_song, SongListFragment.newFolderSongListFragment(8, folderName, folderId, folderPath));
        transaction.commit();
    }

    private void onNavigateBack(View view) {
        // Pops the activity-level stack, which removes this screen and its child together.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the activity's whole content area, not just the child container, so the
            // search screen covers this folder view until back is pressed.
            transaction.replace(R.id.content_layout, SearchFragment.newInstance());
            transaction.addToBackStack(null);
            transaction.commit();
            return true;
        }
        // Any other menu item is reported as unhandled.
        return false;
    }

    private void shuffleSongs(View view) {
        // Returns null until the child transaction has run; in that case the click does nothing.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_list_song);
        if( fragment instanceof SongListFragment){
            ((SongListFragment) fragment).shuffleAll();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }
}
