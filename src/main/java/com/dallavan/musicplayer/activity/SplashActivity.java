/*
 * Counts the launch in preferences and starts the remote config setup. It then either opens
 * MainActivity at once or leaves that to the app-open ad's callback. openMain is called directly
 * for premium users, when there is no ad manager, or when showAppOpenAd returns false; otherwise
 * the registered callback calls it.
 */
package com.dallavan.musicplayer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dallavan.core.ads.AdManager;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.RemoteConfigHelper;

import app.ui.binding.ActivitySplashBinding;

/**
 * The launcher screen. Each start is counted (MainActivity's rate prompt waits for the count),
 * then MainActivity opens, carrying the widgets' expand-panel action on. A free user sees the
 * app-open ad first when one is loaded.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (MyApplication.isPremiumUser()) {
            binding.loadingAdsLayout.setVisibility(View.GONE);
        }

        SharedPreferences prefs = MusicUtils.getDefaultPreferences(this);
        // A missing count reads as 0, so the first launch stores 1.
        prefs.edit().putInt("pref_splash_count", prefs.getInt("pref_splash_count", 0) + 1).apply();
        RemoteConfigHelper.initRemoteConfig(this);

        AdManager adManager = AdManager.getInstance();
        if (MyApplication.isPremiumUser() || adManager == null) {
            openMain();
            return;
        }
        // The callback is registered before the show is attempted, so it is already in place when
        // the ad ends.
        adManager.setAppOpenCallback(this::openMain);
        if (!adManager.showAppOpenAd(this)) {
            openMain();
        }
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (MainActivity.ACTION_EXPANDED_PANEL.equals(getIntent().getAction())) {
            intent.setAction(MainActivity.ACTION_EXPANDED_PANEL);
        }
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and delivers this
        // intent to it, instead of stacking a new copy. finish then removes the splash screen from
        // the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
