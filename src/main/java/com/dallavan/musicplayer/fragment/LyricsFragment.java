/*
 * Shows the current song's lyrics in a TextView inside a ScrollView built in code. refresh checks
 * PlayerState's queue and position, cancels any read still running, and reads the lyrics from the
 * song's file on an IO thread. showLyrics then shows the text, or the no-lyrics message, on the
 * main thread. lyricsText is non-null only between onCreateView and onDestroyView, so refresh and
 * late results do nothing while there is no view.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dallavan.musicplayer.utils.FileUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.Song;

/**
 * Page 0 of the player pager: the current song's embedded lyrics, or a note that it has none.
 */
public class LyricsFragment extends Fragment {
    private TextView lyricsText;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        lyricsText = new TextView(inflater.getContext());
        // Converts 24 dp to pixels. For example, 24 at a density of 2.0 gives 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        lyricsText.setPadding(padding, padding, padding, padding);
        lyricsText.setGravity(Gravity.CENTER_HORIZONTAL);
        lyricsText.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        scrollView.addView(lyricsText);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /** Reads the current song's lyrics off the main thread and shows them. */
    public void refresh() {
        // refresh is public, so it can also be called from outside the fragment; before the view
        // exists there is nothing to fill.
        if (lyricsText == null) {
            return;
        }
        // This also covers an empty queue: with size 0 every position fails the check, so the get
        // below cannot go out of range.
        if (PlayerState.queuePosition < 0 || PlayerState.queuePosition >= PlayerState.queue.size()) {
            lyricsText.setText(R.string.no_song_selected);
            return;
        }
        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        // Cancelling the previous read first stops an older, slower read from overwriting the
        // newer song's lyrics.
        if (disposable != null) {
            disposable.dispose();
        }
        // A null result from readLyrics becomes an empty string, because RxJava does not allow
        // null values. Any read error is also shown as empty.
        disposable = Observable.fromCallable(() -> {
                    String lyrics = FileUtils.readLyrics(new File(song.getPath()));
                    return lyrics != null ? lyrics : "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLyrics, e -> showLyrics(""));
    }

    private void showLyrics(String lyrics) {
        if (lyricsText == null) {
            return;
        }
        if (lyrics.isEmpty()) {
            lyricsText.setText(R.string.player_no_lyrics);
        } else {
            lyricsText.setText(lyrics);
        }
    }

    @Override
    public void onDestroyView() {
        // The read is disposed before the view goes, so a result that arrives later does not reach
        // the discarded TextView.
        if (disposable != null) {
            disposable.dispose();
        }
        lyricsText = null;
        super.onDestroyView();
    }
}
