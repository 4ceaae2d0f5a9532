/*
 * Detail screen titled with the short_audio string that embeds a SongListFragment built with 11,
 * that same title and -11L, then logs a screen-open analytics event.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

public class ShortAudioFragment extends DetailFragment {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view, getString(R.string.short_audio), "");
        SongListFragment songListFragment = SongListFragment.newSongListFragment(11,
                getString(R.string.short_audio), -11L);
        showSongList(songListFragment);
        AnalyticsUtils.logEvent("on_screen_short_audio");
    }
}
