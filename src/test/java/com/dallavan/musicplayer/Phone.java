package com.dallavan.musicplayer;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.SplashActivity;
import com.dallavan.musicplayer.db.AudiobooksDatabase;
import com.dallavan.musicplayer.fragment.HomeFragment;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.PlayerState;
import com.recorder.music.mp3.musicplayer.pro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Device;
import device.MediaLibraryProvider;
import model.Song;

/** Starts the app on the prepared phone the way its launcher does, and reads its screens. */
public final class Phone {
    private Phone() {
    }

    /** The player service the activity binds to. */
    public static ServiceController<PlaybackService> service;

    /** Prepares the phone and opens the app through its launcher screen. */
    public static MainActivity launch() {
        // Prepares the phone on every launch. start alone reuses what was prepared before.
        Device.setUp(RuntimeEnvironment.getApplication());
        return start();
    }

    /**
     * Opens the app on a phone already prepared. Statics outlive a test, so the player state and
     * the audiobook store start empty, as on a fresh start.
     */
    public static MainActivity start() {
        PlayerState.queue.clear();
        PlayerState.queuePositions.clear();
        PlayerState.currentSongId = -1;
        PlayerState.queuePosition = -1;
        PlayerState.queueActive = false;
        PlayerState.isPaused = true;
        Song.sortBy = 0;
        Song.sortOrder = 0;
        Application app = RuntimeEnvironment.getApplication();
        AudiobooksDatabase store = AudiobooksDatabase.getInstance(app);
        try {
            // Room refuses to clear tables on the main thread, so the clear runs on the write
            // executor. get() waits until the store is empty before the app opens. A failure stops
            // the test rather than letting it run on old rows.
            AudiobooksDatabase.databaseWriteExecutor.submit(store::clearAllTables).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Binding creates the service on a phone; here it is created first and handed to bindService.
        service = Robolectric.buildService(PlaybackService.class).create();
        // Robolectric hands this binder to any bindService call for the component, so the activity
        // reaches the service created above.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.get().onBind(new Intent(app, PlaybackService.class)));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts MainActivity. Its intent is reused so the activity gets the
        // same extras as on a phone.
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        settle();
        return activity;
    }

    /** Takes back the app's access to the media library, as its user can in the system settings. */
    public static void revokeMediaAccess() {
        Robolectric.setupContentProvider(NoMediaAccess.class, MediaStore.AUTHORITY);
    }

    /** The media library as an app without access to it meets it: every read is refused. */
    public static class NoMediaAccess extends MediaLibraryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A SecurityException is what a read without the permission raises.
            throw new SecurityException("no access to " + uri);
        }
    }

    /** Hands the player service the commands the app sent it. */
    public static void runPlayerCommands() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queued start intents one by one until none are left. Every command is given
        // start id 1.
        for (Intent command; (command = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(command).startCommand(0, 1);
        }
        settle();
    }

    /** Runs the main thread's due work and a few frames, so views are laid out. */
    public static void settle() {
        // Advances the main looper's clock by 100 ms and runs the tasks that fall due.
        shadowMainLooper().idleFor(Duration.ofMillis(100));
    }

    /** Waits (up to five seconds) for work on background threads to reach the screen. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make five seconds. On timeout it returns quietly, so the assertions
        // that follow report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    public static Fragment in(MainActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static View screenIn(MainActivity activity, int containerId) {
        return in(activity, containerId).requireView();
    }

    /** Shows the home tab and returns its page's view once the page exists. */
    public static View tab(MainActivity activity, int position) throws InterruptedException {
        HomeFragment home = (HomeFragment) in(activity, R.id.content_layout);
        ((ViewPager2) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // The page fragment is created lazily, and its view later still. Both must exist before
        // returning.
        waitFor(() -> page(home, position) != null && page(home, position).getView() != null);
        return page(home, position).requireView();
    }

    private static Fragment page(HomeFragment home, int position) {
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    public static RecyclerView list(View page) {
        View list = page.findViewById(R.id.rv_list_songs);
        // Song pages use one list id and the other pages the other.
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.recycler_view));
    }

    /** The text of the given view in each row the list has laid out. */
    public static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows with no bound holder, or without the given view, are left out of the result.
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Lays the list out tall enough for every row to be bound. */
    public static void layout(RecyclerView list) {
        // An exact 1080 by 20000 pixels, so every row of these short lists gets bound. Rows beyond
        // 20000 pixels would be skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        // Throws if the row was not laid out within the 20000 pixels.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the text into the name prompt on screen and confirms it. */
    public static void input(String text) {
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Confirms the question on screen. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Clicks a button of the action dialog on screen. */
    public static void choose(MainActivity activity, int buttonId) {
        dialog(activity).requireDialog().findViewById(buttonId).performClick();
        settle();
    }

    /** The dialog fragment on screen (song or collection actions, playlist chooser). */
    public static DialogFragment dialog(MainActivity activity) {
        // Settling first lets pending fragment transactions commit. The first dialog fragment
        // found is returned.
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no dialog");
    }
}
