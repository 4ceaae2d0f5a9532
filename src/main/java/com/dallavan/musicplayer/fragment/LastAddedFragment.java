/*
 * Shows the last-added song list under a fixed title with the default playlist icon, and logs a
 * screen event.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

public class LastAddedFragment extends DetailFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view, getString(R.string.last_added), "");
        ((ImageView) view.findViewById(R.id.thumbnail)).setImageResource(R.drawable.ic_playlist_default_2);
        // Passes list type 10 and the fixed id -5, with the screen title as the list name.
        showSongList(SongListFragment.newSongListFragment(10, getString(R.string.last_added), -5L));
        AnalyticsUtils.logEvent("on_screen_last_added_list");
    }

}
