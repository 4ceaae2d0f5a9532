package com.dallavan.musicplayer.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.Song;

@RunWith(RobolectricTestRunner.class)
public class AudiobookScreenTest {

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tracksAddedThroughThePickerAreListedPlayedAndRemoved() throws Exception {
        MainActivity activity = Screens.launch();
        int music = MediaQueries.getSongs(activity).size();
        activity.findViewById(R.id.nav_audiobooks).performClick();
        Screens.settle();
        View books = Screens.screenIn(activity, R.id.content_layout);
        RecyclerView list = books.findViewById(R.id.rv_list_songs);
        Screens.waitFor(() -> books.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, books.findViewById(R.id.text_empty).getVisibility());

        books.findViewById(R.id.btn_add).performClick();
        Screens.settle();
        View picker = Screens.screenIn(activity, R.id.main_layout);
        Screens.waitFor(() -> picker.findViewById(R.id.select_all).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.select_all).performClick();
        picker.findViewById(R.id.btn_choose).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == music);
        assertEquals(music, list.getAdapter().getItemCount());
        assertEquals(View.GONE, books.findViewById(R.id.text_empty).getVisibility());

        shadowOf(activity.getApplication()).clearStartedServices();
        String title = ((TextView) row(list, 0).findViewById(R.id.song_title)).getText().toString();
        row(list, 0).performClick();
        Screens.waitFor(() -> PlayerState.queue.size() == music);
        Song playing = PlayerState.queue.get(PlayerState.queuePosition);
        assertEquals(title, playing.getTitle());
        assertEquals(playing.getId(), PlayerState.currentSongId);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), started.getComponent().getClassName());
        assertEquals("action_play", started.getAction());

        row(list, 2).findViewById(R.id.more_action).performClick();
        Screens.settle();
        DialogFragment actions = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        actions.getDialog().findViewById(R.id.btn_remove_audiobook).performClick();
        Screens.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == music - 1);
        assertEquals(music - 1, list.getAdapter().getItemCount());
    }
}
