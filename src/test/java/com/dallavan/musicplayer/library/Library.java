package com.dallavan.musicplayer.library;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.fragment.HomeFragment;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Device;
import model.Song;

/** Opens the app on the prepared phone and reads its library screens. */
final class Library {
    private Library() {
    }

    static MainActivity launch() {
        Device.setUp(RuntimeEnvironment.getApplication());
        return start();
    }

    /** Starts the app with a fresh player state (statics outlive a test). */
    static MainActivity start() {
        PlayerState.queue.clear();
        PlayerState.queuePositions.clear();
        PlayerState.currentSongId = -1;
        PlayerState.queuePosition = -1;
        Song.sortBy = 0;
        Song.sortOrder = 0;
        Application app = RuntimeEnvironment.getApplication();
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(new Intent(app, PlaybackService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void settle() {
        shadowMainLooper().idleFor(Duration.ofMillis(100));
    }

    /** Waits (up to five seconds) for background work to reach the screen. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    /** Shows the home tab and returns its page's view once the page exists. */
    static View tab(MainActivity activity, int position) throws InterruptedException {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        ((ViewPager2) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(position, false);
        waitFor(() -> page(home, position) != null && page(home, position).getView() != null);
        return page(home, position).requireView();
    }

    private static Fragment page(HomeFragment home, int position) {
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    static RecyclerView list(View page) {
        View list = page.findViewById(R.id.rv_list_songs);
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.recycler_view));
    }

    /** The text of the given view in each row the list has laid out. */
    static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Lays the list out tall enough for every row to be bound. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the text into the name prompt on screen and confirms it. */
    static void input(String text) {
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Confirms the question on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Clicks a button of the action dialog on screen. */
    static void choose(MainActivity activity, int buttonId) {
        dialog(activity).requireDialog().findViewById(buttonId).performClick();
        settle();
    }

    /** The dialog fragment on screen (song or collection actions, playlist chooser). */
    static DialogFragment dialog(MainActivity activity) {
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no dialog");
    }
}
