package com.dallavan.musicplayer.screens;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.service.PlaybackService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import device.Device;

/** Opens the app on the prepared phone and lets its queued work run. */
final class Screens {
    private Screens() {
    }

    static ServiceController<PlaybackService> service;

    /** Prepares the phone, runs the player service (the activity binds to it) and opens the home screen. */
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

    /** Runs the main thread's due work and a few frames, so views are laid out. */
    static void settle() {
        shadowMainLooper().idleFor(Duration.ofMillis(100));
    }

    /** Waits (up to five seconds) for work on background threads to reach the screen. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    static Fragment fragmentIn(MainActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    static View screenIn(MainActivity activity, int containerId) {
        return fragmentIn(activity, containerId).requireView();
    }
}
