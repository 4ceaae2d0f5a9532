package com.dallavan.musicplayer.library;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Device;

/** Opens the app on the prepared phone, shows screens and reads their lists. */
final class PhoneScreens {
    private PhoneScreens() {
    }

    private static ServiceController<PlaybackService> service;

    /** Hands the player service the commands the app sent it. */
    static void runPlayerCommands() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent command; (command = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(command).startCommand(0, 1);
        }
        settle();
    }

    /** Prepares the phone, runs the player service the activity binds to and opens the home screen. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Device.setUp(app);
        service = Robolectric.buildService(PlaybackService.class).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.get().onBind(new Intent(app, PlaybackService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void settle() {
        shadowMainLooper().idleFor(Duration.ofMillis(100));
    }

    /** Waits up to five seconds for background work to reach the screen. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    static void show(MainActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment)
                .addToBackStack(null).commit();
        settle();
    }

    static Fragment in(MainActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The texts of one view id in the bound rows of a list. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(textId) != null) {
                texts.add(((android.widget.TextView) row.itemView.findViewById(textId)).getText().toString());
            }
        }
        return texts;
    }
}
