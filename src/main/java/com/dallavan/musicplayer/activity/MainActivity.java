/*
 * Hosts the app's main screen: a navigation drawer, a content area whose screen is swapped by
 * fragment transactions, a sliding-up panel holding the player fragment, and two in-layout prompts
 * that lead to a rating request. Playback events arrive through the static ActivityHandler by
 * message code, and each code is routed to a private method that refreshes the player fragment
 * first and then whichever content fragment is showing. Shared playback state lives in static
 * PlayerState fields, which this class reads to decide whether the panel expands and to drop a
 * vanished track on restart. The playback service is bound in onStart and unbound in onStop, while
 * the static handler and adsEnabled are set in onCreate and cleared in onDestroy.
 */
package com.dallavan.musicplayer.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dallavan.core.AppExitUtils;
import com.dallavan.core.NativeAdHelper;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.ads.AdBanners;
import com.dallavan.musicplayer.ads.CollapsiblePosition;
import com.dallavan.musicplayer.fragment.AudiobookFragment;
import com.dallavan.musicplayer.fragment.ChooseTracksFragment;
import com.dallavan.musicplayer.fragment.DetailFragment;
import com.dallavan.musicplayer.fragment.ExitAppFragment;
import com.dallavan.musicplayer.fragment.HomeFragment;
import com.dallavan.musicplayer.fragment.LastAddedFragment;
import com.dallavan.musicplayer.fragment.LyricsSearchFragment;
import com.dallavan.musicplayer.fragment.PlaySongFragment;
import com.dallavan.musicplayer.fragment.PlaylistDetailFragment;
import com.dallavan.musicplayer.fragment.PromotionalAppDialog;
import com.dallavan.musicplayer.fragment.SearchFragment;
import com.dallavan.musicplayer.fragment.SettingsFragment;
import com.dallavan.musicplayer.fragment.ShortAudioFragment;
import com.dallavan.musicplayer.fragment.EqualizerFragment;
import com.dallavan.musicplayer.fragment.WidgetFragment;
import com.dallavan.musicplayer.ConsentManager;
import com.dallavan.musicplayer.iap.BillingManager;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.RemoteConfigHelper;
import com.dallavan.ringdroid.RingdroidEditActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import player.control.PlaybackCommands;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Song;
import viewmodel.SongListViewModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements View.OnClickListener so that every drawer item registered in setupDrawer routes to
 * onClick, which closes the drawer after acting.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private DrawerLayout drawerLayout;
    private TextView songCountView;
    private TextView artistCountView;
    private TextView albumCountView;
    private SlidingUpPanelLayout slidingPanel;
    private PlaySongFragment playerFragment;
    private TextView appNameView;
    /**
     * Static so other code can post messages without holding the activity; it is null before
     * onCreate and after onDestroy, so anything reading it must check for null.
     */
    public static ActivityHandler handler;
    /**
     * Overlay view inside the activity layout, not a Dialog window; while it is VISIBLE,
     * setDrawerLock ignores every lock change.
     */
    private View usefulDialog;
    private View rateAppDialog;
    private SharedPreferences prefs;

    // --- Background service binding ---
    private boolean isServiceBound = false;
    /**
     * Assigned only when the connection callback arrives, so it is still null between onStart and
     * onServiceConnected.
     */
    private PlaybackService playbackService;
    /**
     * Disposables for RxJava
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results go to onRingdroidResult.
     */
    private final ActivityResultLauncher<Intent> ringdroidLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onRingdroidResult);
    private SongListViewModel viewModel;
    public static final String ACTION_EXPANDED_PANEL = "action_expanded_panel";
    /**
     * Set true in onCreate only for non-premium users and reset to false in onDestroy; the premium
     * check in onResume does not change it.
     */
    public static boolean adsEnabled;
    private FrameLayout adsBannerLayout;
    /**
     * Snapshot of premium status taken when the activity is constructed; onResume compares it with
     * the current status and toggles the ad and promo views only when the two differ.
     */
    protected final AtomicBoolean lastProState = new AtomicBoolean(MyApplication.isPremiumUser());
    private static final int UPDATE_REQUEST_CODE = 1122;
    /**
     * Receives the outcome of the flexible in-app update flow started by startUpdateIfAvailable.
     */
    private final ActivityResultLauncher<IntentSenderRequest> updateLauncher =
            registerForActivityResult(new StartIntentSenderForResult(), MainActivity::onUpdateResult);

    /**
     * The result code is read and not acted on, so the activity behaves the same whether the
     * update flow is accepted or cancelled.
     */
    private static void onUpdateResult(ActivityResult result) {
        result.getResultCode();
    }

    /**
     * Records that the user rated, opens the rating page, and only then dismisses the dialog and
     * finishes the activity, so choosing rate also leaves the screen.
     */
    private void rateAndExit(Dialog dialog, View v) {
        AppExitUtils.markRated(this);
        NativeAdHelper.rateApp(MainActivity.this);
        dialog.dismiss();
        finish();
    }


    /**
     * Replaces whatever sits in content_layout and pushes the transaction onto the back stack, so
     * Back restores the previous screen; every navigation through here may also show an
     * interstitial, gated by the remote-config interval.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.content_layout, fragment)
                .addToBackStack(null)
                .commit();
        showInterstitialIfNeeded();
    }

    /**
     * Shows a dialog asking the user to rate the app.
     */
    private void showRateDialog() {
        // Inflated with a null parent because the AlertDialog supplies its own container once
        // setView is applied.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate_app, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        // The dialog is created before the listeners are set so both lambdas can capture it and
        // dismiss it.
        Dialog dialog = builder.create();

        TextView remindLaterButton = dialogView.findViewById(R.id.btn_remind_later);
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline while keeping flags
        // that are already set.
        remindLaterButton.setPaintFlags(remindLaterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both buttons finish the activity: remind-later records that choice, while rate records
        // the rating and opens the rating page.
        remindLaterButton.setOnClickListener(v -> exitWithoutRating(dialog, v));

        View rateButton = dialogView.findViewById(R.id.btn_rate);
        rateButton.setOnClickListener(v -> rateAndExit(dialog, v));
        dialog.show();
    }

    /**
     * Shows the in-layout prompt only when the splash counter is at least 2, more than three days
     * have passed since the last no, and more than thirty days since the last rate tap.
     */
    private void showUsefulDialogIfNeeded() {
        // Both timestamps default to 0, so a user who never answered passes both time checks,
        // since the current time minus 0 is far larger than either window.
        int countShowRate = prefs.getInt("pref_splash_count", 0);
        long lastTimeNoRate = prefs.getLong("last_time_no_rate", 0);
        long lastTimeRateApp = prefs.getLong("last_time_rate_app", 0);

        if (countShowRate < 2) {
            return;
        }

        // The int product 3*24*3600 = 259,200 is widened when multiplied by 1000L, giving
        // 259,200,000 ms, which is three days.
        boolean tooSoonAfterNo = System.currentTimeMillis() - lastTimeNoRate <= 3 * 24 * 3600 * 1000L;
        if (tooSoonAfterNo) {
            return;
        }

        // Here the L matters: 30*24*3600 = 2,592,000 times 1000 is 2,592,000,000 ms, which is
        // larger than Integer.MAX_VALUE, so only the long multiplication keeps the thirty-day
        // window correct.
        boolean tooSoonAfterRate = System.currentTimeMillis() - lastTimeRateApp <= 30 * 24 * 3600 * 1000L;
        if (tooSoonAfterRate) {
            return;
        }

        // Both timestamps are cleared once the prompt is shown, so unless the user answers no or
        // taps rate again, the next launch that passes the counter check shows it again.
        prefs.edit().putLong("last_time_no_rate", 0).apply();
        prefs.edit().putLong("last_time_rate_app", 0).apply();

        // The lock is applied before the overlay becomes visible, because setDrawerLock ignores
        // every call while the overlay is showing.
        setDrawerLock(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        usefulDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Handles message 11. The player is always told the playlist changed first. A Song in obj is
     * removed from the home tabs, while a null obj triggers a full reload. Content screens not listed
     * here get no update.
     */
    private void handleFragmentMessage(Message msg) {
        playerFragment.onPlaylistChanged();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment instanceof HomeFragment) {
            if (msg.obj != null) {
                // The cast expects senders of message 11 to put either a Song or null in obj; any
                // other type throws ClassCastException here.
                Song changedSong = (Song) msg.obj;
                ((HomeFragment) currentFragment).removeSongFromAllTabs(changedSong);
            } else {
                ((HomeFragment) currentFragment).refreshAllTabs();
            }
        } else if (currentFragment instanceof DetailFragment) {
            ((DetailFragment) currentFragment).onSongEvent(msg);
        } else if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).handleMessage(msg);
        } else if (currentFragment instanceof AudiobookFragment) {
            ((AudiobookFragment) currentFragment).handleSongMessage(msg);
        }
    }

    /**
     * Runs for messages 12 and 13: refreshes the player controls, then calls one refresh method on
     * the visible content fragment; other content screens are left alone.
     */
    private void updateFragmentPlayback() {
        playerFragment.refreshAllControls();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).notifyAllTabsChanged();
        } else if (currentFragment instanceof DetailFragment) {
            ((DetailFragment) currentFragment).reloadSongList();
        } else if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).refreshPages();
        } else if (currentFragment instanceof AudiobookFragment) {
            ((AudiobookFragment) currentFragment).scrollToPlaying();
        }
    }

    /**
     * Copies the saved shuffle and repeat flags into PlayerState's static fields, each defaulting
     * to false; setupViews calls it before setupSlidingPanel creates the player fragment.
     */
    private void loadPlaybackPrefs() {
        PlayerState.shuffle = prefs.getBoolean("pref_shuffle", false);
        PlayerState.repeatOne = prefs.getBoolean("pref_repeat_one", false);
        PlayerState.repeatAll = prefs.getBoolean("pref_repeat_all", false);
    }

    /**
     * Finds the drawer header and menu views and sets their listeners. The three counts are
     * queried off the main thread with RxJava and posted back, and each subscription is kept in
     * disposables so onDestroy cancels any that are still running.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                appNameView.setSelected(true);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        songCountView = findViewById(R.id.num_of_song);
        albumCountView = findViewById(R.id.num_of_album);
        artistCountView = findViewById(R.id.num_of_artist);
        appNameView = findViewById(R.id.app_name);
        appNameView.setSelected(true);
        findViewById(R.id.nav_short_audio).setOnClickListener(this);
        findViewById(R.id.nav_audiobooks).setOnClickListener(this);
        findViewById(R.id.nav_last_added).setOnClickListener(this);
        findViewById(R.id.nav_themes).setOnClickListener(this);
        findViewById(R.id.nav_widget).setOnClickListener(this);
        findViewById(R.id.nav_setting).setOnClickListener(this);
        findViewById(R.id.nav_rate).setOnClickListener(this);
        findViewById(R.id.nav_feedback).setOnClickListener(this);
        findViewById(R.id.nav_info).setOnClickListener(this);
        findViewById(R.id.nav_pro_version).setVisibility(View.GONE);

        // Premium users get both promotional entries hidden with no listeners attached; onResume
        // toggles the same two views if the status changes later.
        if (MyApplication.isPremiumUser()) {
            findViewById(R.id.nav_our_apps).setVisibility(View.GONE);
            findViewById(R.id.nav_video_player).setVisibility(View.GONE);
        } else {
            findViewById(R.id.nav_our_apps).setOnClickListener(this);
            findViewById(R.id.nav_video_player).setOnClickListener(this);
        }
        // subscribe is given only an onNext consumer, so an error from the count query goes to
        // RxJava's global error handler instead of any code here.
        disposables.add(Observable.fromCallable(this::countSongs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongCount));

        disposables.add(Observable.fromCallable(this::countAlbums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAlbumCount));

        disposables.add(Observable.fromCallable(this::countArtists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArtistCount));
    }

    /**
     * Chooses the player fragment variant from the launch intent and attaches a listener that
     * keeps the drawer lock in step with the panel state.
     */
    private void setupSlidingPanel() {
        slidingPanel = findViewById(R.id.sliding_layout);

        if (getIntent() != null && ACTION_EXPANDED_PANEL.equals(getIntent().getAction())) {
            // Example: a queue of 3 songs at queuePosition 1 opens the panel expanded, while an
            // empty queue or position -1 falls back to the default collapsed instance.
            if (!PlayerState.queue.isEmpty() && PlayerState.queuePosition != -1) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                playerFragment = PlaySongFragment.newInstance(true);
            } else {
                playerFragment = PlaySongFragment.newInstance();
            }
        } else {
            playerFragment = PlaySongFragment.newInstance();
        }

        // Committed without addToBackStack, so popping the back stack never removes the player
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.dragView, playerFragment).commit();

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                // Expanded locks the drawer closed; any other state unlocks it unless
                // SearchFragment is the content screen, in which case the current lock is left as
                // it is.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    setDrawerLock(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    AnalyticsUtils.logEvent("click_playing_song_expanded");
                } else {
                    if (!(getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof SearchFragment)) {
                        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }
                    AnalyticsUtils.logEvent("click_playing_song_collapsed");
                }
                playerFragment.onPanelStateChanged(newState);
            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Each change in slide offset is forwarded to the player fragment as the panel
                // moves.
                playerFragment.onPanelSlide(slideOffset);
            }
        });
    }

    /**
     * The overlay fields are assigned before setupDrawer and setupSlidingPanel run, because
     * listeners set up there call setDrawerLock, which reads usefulDialog.
     */
    private void setupViews() {
        adsBannerLayout = findViewById(R.id.layout_ads_banner);
        if (!MyApplication.isPremiumUser()) {
            // The collapsible banner is requested only for non-premium users; the container stays
            // in the layout either way, so onResume can hide or show it later.
            AdBanners.showCollapsibleBanner(this, adsBannerLayout, CollapsiblePosition.BOTTOM);
        }
        usefulDialog = findViewById(R.id.dialog_useful);
        // Tapping the overlay background hides it without recording an answer, while the yes and
        // no buttons get their own handlers.
        usefulDialog.setOnClickListener(this::onUsefulDialogDismissed);
        usefulDialog.findViewById(R.id.btn_yes).setOnClickListener(this::onUsefulYesClicked);
        usefulDialog.findViewById(R.id.btn_no).setOnClickListener(this::onUsefulNoClicked);

        rateAppDialog = findViewById(R.id.dialog_rate_app);
        rateAppDialog.setOnClickListener(this::onRateDialogDismissed);
        rateAppDialog.findViewById(R.id.btn_rate).setOnClickListener(this::onRateAppClicked);
        rateAppDialog.findViewById(R.id.btn_later).setOnClickListener(this::onRateLaterClicked);

        setupDrawer();
        loadPlaybackPrefs();
        setupSlidingPanel();
    }

    /**
     * Stores the time of the tap, which makes showUsefulDialogIfNeeded wait thirty days before
     * prompting again, then hides the overlay and opens the rating page.
     */
    private void onRateAppClicked(View v) {
        prefs.edit().putLong("last_time_rate_app",
                System.currentTimeMillis()).apply();
        rateAppDialog.setVisibility(View.GONE);
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
        NativeAdHelper.rateApp(this);
    }

    /**
     * Records no time, so this choice does not delay the next prompt.
     */
    private void onRateLaterClicked(View v) {
        rateAppDialog.setVisibility(View.GONE);
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Hides the overlay without recording an answer, so the prompt may return on the next launch
     * that qualifies.
     */
    private void onUsefulDialogDismissed(View v) {
        usefulDialog.setVisibility(View.GONE);
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Yes leads straight to the rating overlay without storing a time; only the no and rate taps
     * are stored.
     */
    private void onUsefulYesClicked(View v) {
        usefulDialog.setVisibility(View.GONE);
        rateAppDialog.setVisibility(View.VISIBLE);
        // This unlock takes effect because usefulDialog was hidden first; the drawer stays
        // unlocked while the rating overlay is shown.
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Stores the refusal time, which starts the three-day quiet period checked in
     * showUsefulDialogIfNeeded.
     */
    private void onUsefulNoClicked(View v) {
        prefs.edit().putLong("last_time_no_rate",
                System.currentTimeMillis()).apply();
        usefulDialog.setVisibility(View.GONE);
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void onRateDialogDismissed(View v) {
        rateAppDialog.setVisibility(View.GONE);
        setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Only RESULT_OK from the editor triggers a refresh of the visible list; with SearchFragment
     * showing, the view model's counts are refreshed too, which updates the drawer counters
     * through the observers set in onCreate.
     */
    private void onRingdroidResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
            if (currentFragment instanceof DetailFragment) {
                ((DetailFragment) currentFragment).refreshSongList();
            } else if (currentFragment instanceof HomeFragment) {
                ((HomeFragment) currentFragment).refreshCurrentTab();
            }
            if (currentFragment instanceof SearchFragment) {
                ((SearchFragment) currentFragment).refreshDeviceList();
                viewModel.refreshCounts();
            }
        }
    }

    /**
     * Starts the flexible update flow only when an update is available and the flexible type is
     * allowed; setAllowAssetPackDeletion permits asset packs to be removed if the device lacks
     * space for the update.
     */
    private void startUpdateIfAvailable(AppUpdateManager manager, AppUpdateInfo info) {
        AppUpdateOptions flexibleOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build();
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            manager.startUpdateFlowForResult(info, updateLauncher, flexibleOptions);
        }
    }

    /**
     * Used by the remind-later button: records that choice, dismisses the dialog and finishes the
     * activity, so the user still leaves.
     */
    private void exitWithoutRating(Dialog dialog, View v) {
        AppExitUtils.markRemindLater(MainActivity.this);
        dialog.dismiss();
        finish();
    }

    /**
     * Pauses playback first when something is playing, then passes the song's path, title and id
     * as extras to the editor; its result comes back through ringdroidLauncher to
     * onRingdroidResult.
     */
    public void openRingdroidEditor(Song song) {
        if (!PlayerState.isPaused) {
            PlaybackCommands.pause(this);
        }
        Intent intent = new Intent(this, RingdroidEditActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.putExtra("file_path", song.getPath());
        intent.putExtra("file_title", song.getTitle());
        intent.putExtra("song_id", song.getId());
        ringdroidLauncher.launch(intent);
        showInterstitialIfNeeded();
        AnalyticsUtils.logEvent("on_cut_clicked");
    }

    /**
     * Only HomeFragment and PlaylistDetailFragment react to this call; any other content screen is
     * left unchanged.
     */
    public void refreshCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).refreshPlaylistsTab();
        } else if (currentFragment instanceof PlaylistDetailFragment) {
            ((PlaylistDetailFragment) currentFragment).refreshSongList();
        }
    }

    /**
     * Resets the player fragment, then passes the song and whether its file was deleted to the
     * visible content screen; onRestart calls this with true after dropping a missing file from
     * the queue.
     */
    public void onSongRemoved(Song song, boolean isDeletedFromStorage) {
        playerFragment.refreshPlayback();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment instanceof DetailFragment) {
            ((DetailFragment) currentFragment).updateSongInList(song, isDeletedFromStorage);
        } else if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).updateSongInAllTabs(song, isDeletedFromStorage);
        } else if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).onSongUpdated(song, isDeletedFromStorage);
        }
    }

    /**
     * Only HomeFragment reacts, by refreshing its favorites tab; other screens ignore the call.
     */
    public void refreshMainFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).refreshFavoritesTab();
        }
    }

    /**
     * While the useful overlay is visible every lock request is ignored, so the drawer keeps the
     * closed lock set by showUsefulDialogIfNeeded; code hiding the overlay must hide it before
     * calling this.
     */
    public void setDrawerLock(int mode) {
        if (usefulDialog.getVisibility() == View.VISIBLE)
            return;
        drawerLayout.setDrawerLockMode(mode);
    }

    /**
     * The long interval from remote config is narrowed to int before it is passed to
     * MyApplication.
     */
    public void showInterstitialIfNeeded() {
        MyApplication.showInterstitialAd(this, (int) RemoteConfigHelper.getTimeToShowFullAd());
    }

    /**
     * FLAG_KEEP_SCREEN_ON applies to this activity's window only, so it has no effect once another
     * activity's window is in front.
     */
    public void setKeepScreenOn(boolean isKeepScreenOn) {
        if (isKeepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Back is handled in a fixed order: the two overlays, an open drawer, the exit screen,
     * fragments in main_layout, the expanded player with lyrics hidden first, the back stack, and
     * finally adding the exit screen.
     */
    @Override
    public void onBackPressed() {
        if (usefulDialog.getVisibility() == View.VISIBLE) {
            usefulDialog.setVisibility(View.GONE);
            setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
            return;
        }
        if (rateAppDialog.getVisibility() == View.VISIBLE) {
            rateAppDialog.setVisibility(View.GONE);
            setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
            return;
        }
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // A visible ExitAppFragment is popped and the drawer is unlocked again, undoing the lock
        // applied when it was added below.
        Fragment exitFragment = getSupportFragmentManager().findFragmentById(R.id.exit_layout);
        if (exitFragment instanceof ExitAppFragment) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.main_layout);
        // ChooseTracksFragment and LyricsSearchFragment handle Back themselves, while
        // EqualizerFragment is simply popped.
        if (mainFragment instanceof EqualizerFragment) {
            getSupportFragmentManager().popBackStack();
        } else if (mainFragment instanceof ChooseTracksFragment) {
            ((ChooseTracksFragment) mainFragment).handleBack();
        } else if (mainFragment instanceof LyricsSearchFragment) {
            ((LyricsSearchFragment) mainFragment).navigateBack();
        } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            if (playerFragment.isLyricsVisible()) {
                playerFragment.hideLyricsDialog();
            } else {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // With nothing left to pop, the exit screen is added on top of the current content and
            // put on the back stack, so the next Back reaches the exit-screen branch above and
            // pops it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.exit_layout, new ExitAppFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * After any case, and for ids with no case, the drawer is closed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_short_audio:
                showFragment(new ShortAudioFragment());
                break;
            case R.id.nav_audiobooks:
                showFragment(AudiobookFragment.newInstance());
                break;
            case R.id.nav_last_added:
                showFragment(new LastAddedFragment());
                break;
            case R.id.nav_setting:
                showFragment(SettingsFragment.newInstance());
                break;
            case R.id.nav_rate:
                NativeAdHelper.rateApp(this);
                break;
            case R.id.nav_feedback:
                MusicUtils.sendFeedbackEmail(this);
                break;
            case R.id.nav_info:
                // On NameNotFoundException only a stack trace is printed and no about dialog
                // appears.
                try {
                    String info = getString(R.string.msg_about) + ": "
                            + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    DialogUtils.showMessageDialog(this, getString(R.string.menu_about), info, null);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_widget:
                // Unlike showFragment, the widget screen is added over the current content instead
                // of replacing it, so the screen beneath stays attached.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_layout, new WidgetFragment())
                        .addToBackStack(null)
                        .commit();
                showInterstitialIfNeeded();
                break;
            case R.id.nav_pro_version:
                startActivity(new Intent(MainActivity.this, PremiumActivity.class));
                break;
            case R.id.nav_our_apps:
                new PromotionalAppDialog().show(getSupportFragmentManager(), "PromotionalAppDialog");
                AnalyticsUtils.logEvent("on_more_app_clicked");
                break;
            case R.id.nav_video_player:
                NativeAdHelper.openStorePage(this, "com.recorder.music.bstech.videoplayer");
                break;
        }
        drawerLayout.closeDrawers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = MusicUtils.getDefaultPreferences(this);
        // Falls back to the device language when no preference is saved.
        String savedLang = prefs.getString("pref_language",
                Locale.getDefault().getLanguage());

        // The locale is applied before setContentView so the layout inflated next resolves strings
        // in that language; the tag is lowercased first, so "EN" becomes "en".
        Locale locale = new Locale(savedLang.toLowerCase());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        setContentView(R.layout.activity_main);
        new ConsentManager(this).requestConsentInfoUpdate();
        setKeepScreenOn(prefs.getBoolean("pref_keep_screen_on", false));

        // setupViews must follow setContentView because it looks views up by id, and it needs
        // prefs, which is assigned above.
        setupViews();

        // Counts from the view model write to the same drawer views that setupDrawer fills from
        // its RxJava queries.
        viewModel = new ViewModelProvider(this).get(SongListViewModel.class);
        viewModel.getSongCount().observe(this, this::onSongCountChanged);
        viewModel.getArtistCount().observe(this, this::onArtistCountChanged);
        viewModel.getAlbumCount().observe(this, this::onAlbumCountChanged);

        // The handler is created after setupViews, so playerFragment already exists before any
        // message can be dispatched to it; the no-argument Handler constructor binds it to the
        // main thread's looper.
        handler = new ActivityHandler(this);
        if (!MyApplication.isPremiumUser()) {
            adsEnabled = true;
        }
        // Runs after setupViews because it needs usefulDialog and the drawer.
        showUsefulDialogIfNeeded();

        // Home is committed without addToBackStack, so it is the bottom screen and popping the
        // back stack never removes it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, HomeFragment.newInstance()).commit();

        // Update info is fetched asynchronously and only the success listener is attached, so a
        // failed check simply starts no update.
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        manager.getAppUpdateInfo().addOnSuccessListener(info -> startUpdateIfAvailable(manager, info));
        BillingManager.getInstance().refreshPurchases();
    }

    /**
     * The static fields are cleared here, so code reading MainActivity.handler sees null from this
     * point, and disposing cancels any count query still in flight.
     */
    @Override
    protected void onDestroy() {
        adsEnabled = false;
        handler = null;
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Runs when an intent is delivered to the existing instance; only the expand action is
     * handled, and unlike setupSlidingPanel it does not check the queue first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_EXPANDED_PANEL.equals(intent.getAction())) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * On returning to the activity, checks whether the current track's file still exists; if it is
     * gone, the song is dropped from the queue and playback moves to the item that now sits at
     * that position, or the player is reset when the queue is empty.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The bounds check guards the get below: -1 or any index past the end returns early.
        if (PlayerState.queuePosition < 0 || PlayerState.queuePosition >= PlayerState.queue.size()) {
            return;
        }

        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        if (!new File(song.getPath()).exists()) {
            // A queue holding one song is stopped first, because removing that song leaves nothing
            // to play.
            if (PlayerState.queue.size() == 1) {
                PlaybackCommands.stop(this);
            }
            PlayerState.queuePositions.remove(Integer.valueOf(PlayerState.queue.size() - 1));
            PlayerState.queue.remove(PlayerState.queuePosition);
            // If the removed track was the last one, the index wraps to 0.
            if (PlayerState.queuePosition >= PlayerState.queue.size()) {
                // Example: with 3 songs at position 2, removal leaves 2 songs, so position 2 is
                // out of range and becomes 0.
                PlayerState.queuePosition = 0;
            }

            // playCurrent plays whatever now sits at queuePosition, which after the removal is the
            // song that followed the missing one, or the first song after a wrap.
            if (!PlayerState.queue.isEmpty()) {
                PlaybackCommands.playCurrent(this);
            } else {
                resetPlayerFragment();
                if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
            // Passing true tells the content screens that the song's file was deleted from
            // storage.
            onSongRemoved(song, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are touched only when the stored snapshot differs from the current status, and the
        // snapshot is updated first so the change is handled once.
        if (lastProState.get() != MyApplication.isPremiumUser()) {
            lastProState.set(MyApplication.isPremiumUser());
            if (MyApplication.isPremiumUser()) {
                adsBannerLayout.setVisibility(View.GONE);
                findViewById(R.id.nav_video_player).setVisibility(View.GONE);
                findViewById(R.id.nav_our_apps).setVisibility(View.GONE);
            } else {
                adsBannerLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.nav_video_player).setVisibility(View.VISIBLE);
                findViewById(R.id.nav_our_apps).setVisibility(View.VISIBLE);
            }
        }
        // This fires only when a track is loaded, paused, and the service is running.
        // PlaybackService.handler is used only when isRunning is true.
        if (PlayerState.currentSongId != -1 && PlayerState.isPaused && PlaybackService.isRunning) {
            PlaybackService.handler.sendEmptyMessage(9);
        }
    }

    // --- Service Binding ---
    @Override
    protected void onStart() {
        super.onStart();
        // Binding is attempted on every start and any exception is only logged. isServiceBound is
        // set once bindService returns, so onStop unbinds even before the connection arrives.
        try {
            Intent intent = new Intent(this, PlaybackService.class);
            // BIND_AUTO_CREATE means the system will create the service if it isn't running
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            isServiceBound = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the bind in onStart, so the activity holds the binding only between onStart and
     * onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    /**
     * Both callbacks are delivered on the main thread.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to PlaybackService: cast the IBinder and get the service instance
            PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder) service;
            playbackService = binder.getService();
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the connection is lost, not as a result of unbindService.
            isServiceBound = false;
        }
    };

    // Current playback position from the bound service
    public int getCurrentPosition() {
        // Needs a connected service: playbackService is null until onServiceConnected has run.
        return playbackService.getCurrentPosition();
    }

    public void resetPlayerFragment() {
        playerFragment.refreshPlayback();
    }

    /**
     * Receives the long[] carried by message 14 and passes it unchanged to the player fragment.
     */
    private void dispatchDurations(long[] durations) {
        playerFragment.updateProgress(durations);
    }

    /**
     * A static nested class holding only a WeakReference, so queued messages do not keep a
     * destroyed activity reachable; each case checks the activity is still there before
     * dispatching.
     */
    public static class ActivityHandler extends Handler {
        WeakReference<MainActivity> activityRef;

        ActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 12 and 13 run the same refresh, and codes with no case are dropped.
            switch (msg.what) {
                case 14:
                    if (activityRef != null && activityRef.get() != null) {
                        // obj is cast to long[] without a check, so senders of message 14 must put
                        // a long[] there.
                        dispatchDurationsStatic(activityRef.get(), (long[]) msg.obj);
                    }
                    break;
                case 12:
                    if (activityRef != null && activityRef.get() != null) {
                        dispatchFragmentUpdate(activityRef.get());
                    }
                    break;
                case 11:
                    if (activityRef != null && activityRef.get() != null) {
                        MainActivity.dispatchMessage(activityRef.get(), msg);
                    }
                    break;
                case 13:
                    if (activityRef != null && activityRef.get() != null) {
                        dispatchFragmentUpdate(activityRef.get());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on an io() thread through fromCallable in setupDrawer; a null result would fail the
     * stream, because RxJava 3 does not allow null from fromCallable.
     */
    private Integer countSongs() throws Exception {
        return MediaQueries.getSongCount(this);
    }

    /**
     * Runs on the main thread because of observeOn in setupDrawer; %d with the default locale
     * writes the number in that locale's digits.
     */
    private void showSongCount(Integer count) throws Throwable {
        songCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    /**
     * Same pattern as countSongs, run on an io() thread for the album counter.
     */
    private Integer countAlbums() throws Exception {
        return MediaQueries.getAlbumCount(this);
    }

    private void showAlbumCount(Integer count) throws Throwable {
        albumCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    /**
     * Same pattern as countSongs, run on an io() thread for the artist counter.
     */
    private Integer countArtists() throws Exception {
        return MediaQueries.getArtistCount(this);
    }

    private void showArtistCount(Integer count) throws Throwable {
        artistCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    /**
     * Forwards from ActivityHandler to the instance, after the handler has checked that the
     * activity is still reachable.
     */
    private static void dispatchFragmentUpdate(MainActivity activity) {
        activity.updateFragmentPlayback();
    }

    private static void dispatchDurationsStatic(MainActivity activity,
                                                long[] durations) {
        activity.dispatchDurations(durations);
    }

    private static void dispatchMessage(MainActivity activity, Message msg) {
        activity.handleFragmentMessage(msg);
    }

    /**
     * Observer for the view model's song count; it writes the same view as showSongCount, so
     * whichever value arrives last is the one shown.
     */
    private void onSongCountChanged(Integer count) {
        songCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    private void onArtistCountChanged(Integer count) {
        artistCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    private void onAlbumCountChanged(Integer count) {
        albumCountView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void collapsePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState panelState) {
        slidingPanel.setPanelState(panelState);
    }

    /**
     * Forwards a removal to the player fragment only; content screens are not told.
     */
    public void removeSongFromQueuePage(Song song) {
        playerFragment.onSongRemoved(song);
    }

}
