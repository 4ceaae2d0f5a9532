/*
 * Draws a full-screen music lock screen as a window overlay above the keyguard and lets the user
 * control playback from it. A start intent with the open action builds window parameters, inflates
 * the layout, adds it to the window manager and wires its views, and a horizontal swipe past a
 * third of the screen width slides the overlay off and removes it. Playback state is read from and
 * written to PlayerState's static fields, and shuffle and repeat changes are saved to shared
 * preferences and pushed to both home-screen widgets. Other components reach the service through
 * its static handler and isLockScreenShown flag, and a minute-tick broadcast keeps the clock
 * current while the overlay is attached.
 */
package com.dallavan.musicplayer.service;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.Song;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.DebugLog;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.visualizer.VisualizerMiniView;
import com.dallavan.musicplayer.visualizer.VisualizerManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import player.control.PlaybackCommands;

/**
 * A started service with no binding, so it runs from onStartCommand until stopSelf or until the
 * system stops it.
 */
public class LockService extends Service implements View.OnClickListener {
    /**
     * Intent actions matched in onStartCommand: one shows the overlay, the other stops the
     * service, whose onDestroy then removes the overlay.
     */
    public static final String ACTION_OPEN_LOCK_SCREEN = "open_lock_screen";
    public static final String ACTION_STOP_FOREGROUND = "stop_foreground";

    private BroadcastReceiver timeTickReceiver;
    private SharedPreferences preferences;
    private LayoutInflater inflater = null;
    private View lockScreenView = null;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Static so other components can post to it. It is null before onCreate and again from the
     * start of onDestroy, so a sender has to check it before posting.
     */
    public static Handler handler;
    /**
     * Set only after addView and view setup succeed, and cleared in detachLockScreenView once the
     * view is removed.
     */
    public static boolean isLockScreenShown = false;
    private RelativeLayout foregroundLayout = null;
    /**
     * Width in pixels, read in initViews. It sets both the unlock threshold and the slide-off
     * target, and stays 0 until the overlay has been attached once.
     */
    private int screenWidth = 0;
    private ImageView slideImage;
    private AnimationDrawable slideAnimation;
    private TextView titleText;
    private TextView artistText;
    private ImageView playPauseButton;
    private ImageView thumbnailImage;
    private ImageView shuffleButton;
    private ImageView repeatButton;
    private TextView timeText;
    private TextView dateText;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    /**
     * The minute-tick receiver calls this, and View.post queues updateClock to run on the view's
     * UI thread.
     */
    private void postClockUpdate() {
        lockScreenView.post(this::updateClock);
    }

    /**
     * Cycles off -> repeat all -> repeat all plus repeat one -> off. Only entering and leaving
     * repeat-one sends message 10 to PlaybackService, carrying true or false. Both flags are then
     * saved and the widgets are asked to redraw.
     */
    private void toggleRepeatMode() {
        if (PlayerState.repeatAll) {
            if (PlayerState.repeatOne) {
                PlayerState.repeatAll = false;
                PlayerState.repeatOne = false;
                repeatButton.setImageResource(R.drawable.ic_non_repeat_white);
                PlaybackService.handler.sendMessage(PlaybackService.handler.obtainMessage(10, false));
            } else {
                PlayerState.repeatOne = true;
                repeatButton.setImageResource(R.drawable.ic_repeat_one);
                PlaybackService.handler.sendMessage(PlaybackService.handler.obtainMessage(10, true));
            }
        } else {
            PlayerState.repeatAll = true;
            repeatButton.setImageResource(R.drawable.ic_repeat_all);
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref_repeat_one", PlayerState.repeatOne);
        editor.putBoolean("pref_repeat_all", PlayerState.repeatAll);
        editor.apply();

        updateWidgets();
    }

    /**
     * Flips shuffle and saves it. rebuildQueuePositions runs before the icon and widgets refresh,
     * so they show the new state.
     */
    private void toggleShuffleMode() {
        PlayerState.shuffle = !PlayerState.shuffle;

        preferences.edit().putBoolean("pref_shuffle", PlayerState.shuffle).apply();
        PlayerState.rebuildQueuePositions();
        updateShuffleIcon();
        updateWidgets();
    }

    /**
     * Installed on the root view in attachLockScreenView. Returning false consumes no touch, so
     * events still reach child views and the foreground listener.
     */
    private static boolean ignoreTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Called only after addView has succeeded. It looks up every view the update methods write to,
     * so those methods depend on it having run.
     */
    private void initViews() {
        VisualizerMiniView visualizerMiniView = lockScreenView.findViewById(R.id.visualizer_mini_view);
        // Hands the visualizer's shared manager the mini view inside this overlay.
        VisualizerManager.getInstance().setMiniView(visualizerMiniView);

        foregroundLayout = lockScreenView.findViewById(R.id.lockscreen_forground_layout);
        foregroundLayout.setOnTouchListener(foregroundTouchListener);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Read here rather than at creation, so the swipe threshold matches the current display
        // width.
        screenWidth = displayMetrics.widthPixels;

        slideImage = lockScreenView.findViewById(R.id.slide_raw);
        startSlideAnimation();

        titleText = lockScreenView.findViewById(R.id.song_title);
        artistText = lockScreenView.findViewById(R.id.song_artist);
        thumbnailImage = lockScreenView.findViewById(R.id.song_thumbnail);
        playPauseButton = lockScreenView.findViewById(R.id.btn_play_pause);
        dateText = lockScreenView.findViewById(R.id.text_date);
        timeText = lockScreenView.findViewById(R.id.text_time);
        shuffleButton = lockScreenView.findViewById(R.id.btn_shuffle);
        repeatButton = lockScreenView.findViewById(R.id.btn_repeat);

        dateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
        // The time uses the 24-hour pattern whatever the user's clock setting is, and both
        // patterns follow the default locale.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // Fills the clock at once instead of waiting for the next minute tick.
        postClockUpdate();

        shuffleButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        lockScreenView.findViewById(R.id.btn_play_pause).setOnClickListener(this);
        lockScreenView.findViewById(R.id.btn_next_song).setOnClickListener(this);
        lockScreenView.findViewById(R.id.btn_pre_song).setOnClickListener(this);


        // Brings the title, artist, artwork, play icon, shuffle icon and repeat icon into line
        // with PlayerState as soon as the overlay appears.
        updateSongInfo();
        updateShuffleIcon();

        updateRepeatIcon();
    }

    /**
     * The layout's slide indicator is a frame animation. Its background is started here and
     * stopped in detachLockScreenView.
     */
    private void startSlideAnimation() {
        slideImage.setBackgroundResource(R.drawable.slide_raw);
        slideAnimation = (AnimationDrawable) slideImage.getBackground();
        slideAnimation.start();
    }

    /**
     * Skips the update while the overlay is not attached, because the handler can deliver messages
     * after detachLockScreenView has cleared both fields.
     */
    private void updatePlayPauseIcon() {
        if (windowManager == null || lockScreenView == null) {
            return;
        }
        // The icon shows the action a tap leads to, as the app's player and the widgets do.
        if (!PlayerState.isPaused) {
            playPauseButton.setImageResource(R.drawable.btn_control_pause);
        } else {
            playPauseButton.setImageResource(R.drawable.btn_control_play);
        }
    }

    /**
     * Shows repeat-one only when both flags are set, matching the cycle in toggleRepeatMode.
     * Repeat-one alone shows the no-repeat icon.
     */
    private void updateRepeatIcon() {
        if (PlayerState.repeatOne && PlayerState.repeatAll) {
            repeatButton.setImageResource(R.drawable.ic_repeat_one);
        } else if (PlayerState.repeatAll) {
            repeatButton.setImageResource(R.drawable.ic_repeat_all);
        } else {
            repeatButton.setImageResource(R.drawable.ic_non_repeat_white);
        }
    }

    /**
     * Loads the album art synchronously through ImageLoader on the calling thread. The old bitmap
     * is cleared first so the previous song's cover never stays on screen. For an empty queue only
     * the two texts change, and the thumbnail and play icon are left as they were.
     */
    private void updateSongInfo() {
        if (windowManager == null || lockScreenView == null) {
            return;
        }

        if (PlayerState.queue.isEmpty()) {
            titleText.setText(R.string.no_song_selected);
            artistText.setText(R.string.no_artist);
        } else {
            // Assumes queuePosition is a valid index whenever queue is non-empty.
            Song currentSong = PlayerState.queue.get(PlayerState.queuePosition);
            titleText.setText(currentSong.getTitle());
            artistText.setText(currentSong.getArtist());
            thumbnailImage.setImageBitmap(null);
            long albumId = currentSong.getAlbumId();
            Bitmap artwork = ImageLoader.getInstance().loadImageSync(MediaQueries.getAlbumArtUri(albumId).toString());
            // With no artwork the thumbnail collapses to GONE rather than showing an empty frame.
            // The next song that has art makes it visible again.
            if (artwork == null) {
                thumbnailImage.setVisibility(View.GONE);
            } else {
                thumbnailImage.setImageBitmap(artwork);
                thumbnailImage.setVisibility(View.VISIBLE);
            }
            updatePlayPauseIcon();
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE with every placed widget id to both widget providers, so each
     * redraws from PlayerState. If none is placed, the id array is empty.
     */
    private void updateWidgets() {
        ComponentName thisWidget = new ComponentName(getApplicationContext(), MusicWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        Intent intent = new Intent(getApplicationContext(), MusicWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        getApplicationContext().sendBroadcast(intent);

        int[] appWidgetIds4x4 = appWidgetManager.getAppWidgetIds(new ComponentName(this, MusicWidgetProvider4x4.class));
        Intent updateIntent = new Intent(this, MusicWidgetProvider4x4.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds4x4);
        getApplicationContext().sendBroadcast(updateIntent);
    }

    // Drags the foreground layout horizontally; releasing it decides whether to unlock
    private View.OnTouchListener foregroundTouchListener = new View.OnTouchListener() {
        // Per-gesture drag state: the touch X at ACTION_DOWN, the layout X at that moment, the
        // last clamped layout X, and the current offset. ACTION_UP resets all of them to 0.
        float downX = 0;
        float startX = 0;
        float lastX = 0;
        int dragOffset = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_MASK strips the pointer index, so extra fingers report their base action.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    startX = foregroundLayout.getX();
                    break;

                case MotionEvent.ACTION_UP:
                    // lastX holds the last clamped position from ACTION_MOVE, or 0 if the finger
                    // never moved, so a plain tap springs back and does not unlock.
                    foregroundLayout.setX(lastX);
                    foregroundLayout.setY(0);

                    animateForegroundTo(lastX);
                    downX = 0;
                    startX = 0;
                    dragOffset = 0;
                    lastX = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Offset is the raw screen X minus the X recorded at ACTION_DOWN. Adding it to
                    // startX moves the layout with the finger.
                    dragOffset = (int) (event.getRawX() - downX);
                    // Once the layout sits at x = 0 or further right it follows the finger. Any
                    // move that would take it left of 0 is pulled back to 0, so it can only slide
                    // right.
                    if (foregroundLayout.getX() >= 0) {
                        foregroundLayout.setX((int) (startX + dragOffset));
                        if (foregroundLayout.getX() < 0) {
                            foregroundLayout.setX(0);
                        }
                        lastX = foregroundLayout.getX();
                    }
                    break;
            }
            return true;
        }
    };


    /**
     * Order matters: addView must succeed before initViews touches the views, and the tick
     * receiver is registered only after that, so the clock it updates exists. If any step throws,
     * the catch turns the lock screen preference flag on and stops the service.
     */
    private void attachLockScreenView() {
        try {
            if (windowManager != null && lockScreenView != null && layoutParams != null) {
                lockScreenView.setOnTouchListener(LockService::ignoreTouch);

                windowManager.addView(lockScreenView, layoutParams);
                initViews();
                timeTickReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        postClockUpdate();
                    }
                };
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
                registerReceiver(timeTickReceiver, filter);

                isLockScreenShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A view that addView refused has no parent: it was never attached, so onDestroy must
            // not remove it.
            if (lockScreenView.getParent() == null) {
                lockScreenView = null;
                windowManager = null;
            }
            // Records the failure in the default preferences under pref_cancel_enable_lock_screen
            // before the service stops itself.
            MusicUtils.getDefaultPreferences(getApplicationContext()).edit().putBoolean("pref_cancel_enable_lock_screen", true).apply();
            stopSelf();
        }
    }

    /**
     * Does nothing unless the overlay is attached. It unregisters the tick receiver, stops the
     * slide animation and removes the window, then nulls both fields so showLockScreen builds a
     * fresh view next time.
     */
    private void detachLockScreenView() {
        if (windowManager != null && lockScreenView != null) {
            DebugLog.log("LockService", "Lock Service detachLockScreenView()");
            if (timeTickReceiver != null) {
                unregisterReceiver(timeTickReceiver);
            }
            if (slideAnimation != null && slideAnimation.isRunning()) {
                slideAnimation.stop();
            }
            windowManager.removeView(lockScreenView);
            lockScreenView = null;
            windowManager = null;
            isLockScreenShown = false;
        }
    }

    /**
     * A full-screen, translucent, portrait-locked window. It uses TYPE_APPLICATION_OVERLAY from
     * Android O onward and TYPE_SYSTEM_ERROR on older releases. FLAG_NOT_FOCUSABLE keeps key input
     * going to the window beneath, and the window shows over the keyguard.
     */
    private void createLayoutParams() {
        int type;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Added to the NOT_FOCUSABLE, SHOW_WHEN_LOCKED and DISMISS_KEYGUARD flags passed to
            // the constructor, which are kept.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // Fetched only once. detachLockScreenView nulls it, so it is fetched again on the next
        // show.
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        }
    }

    /**
     * Inflated with a null parent, because the window manager supplies the layout params when the
     * view is added.
     */
    private void inflateLockScreenView() {
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext()
                    .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        }
        if (lockScreenView == null) {
            lockScreenView = inflater.inflate(R.layout.view_lockscreen, null);
        }
    }

    public void updateShuffleIcon() {
        if (PlayerState.shuffle) {
            shuffleButton.setImageResource(R.drawable.ic_shuffle);
        } else {
            shuffleButton.setImageResource(R.drawable.ic_non_shuffle_white);
        }
    }

    /**
     * Uses one timestamp for both fields, so date and time cannot disagree across a minute
     * boundary.
     */
    private void updateClock() {
        long now = System.currentTimeMillis();
        dateText.setText(dateFormat.format(now));
        timeText.setText(timeFormat.format(now));
    }

    /**
     * Builds the overlay only when no earlier show is still attached, so repeated open intents add
     * one window at most.
     */
    private void showLockScreen() {
        if (windowManager == null && lockScreenView == null) {
            createLayoutParams();
            inflateLockScreenView();
            attachLockScreenView();
        }
    }

    /**
     * Chooses the outcome from the release position. Example: with screenWidth 1080 the threshold
     * is 360. Releasing at 200 animates translationX from 200 back to 0 over 300 ms, while
     * releasing at 400 animates from 400 to 1080 and then removes the overlay.
     */
    private void animateForegroundTo(final float x) {
        final int unlockThreshold = screenWidth / 3;
        if (x < unlockThreshold) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(foregroundLayout, "translationX", x, 0);
            animator.setDuration(300);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(foregroundLayout, "translationX", x, screenWidth);
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Removes the window only after it has slid fully off, so the user sees it
                    // leave. The service keeps running.
                    detachLockScreenView();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shuffle:
                toggleShuffleMode();
                break;
            case R.id.btn_repeat:
                toggleRepeatMode();
                break;
            case R.id.btn_next_song:
                PlaybackCommands.next(this);
                break;
            case R.id.btn_play_pause:
                // Sends the opposite of the current state. The icon itself changes later, when the
                // handler receives message 12 or 13.
                if (!PlayerState.isPaused) {
                    PlaybackCommands.pause(this);
                } else {
                    PlaybackCommands.play(this);
                }
                break;
            case R.id.btn_pre_song:
                PlaybackCommands.previous(this);
                break;
        }
    }


    /**
     * Returns null, so clients cannot bind. The service is driven only by start intents.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.log("LockService", "Lock Service onCreate()");
        preferences = MusicUtils.getDefaultPreferences(getApplicationContext());
        // A default Handler binds to the thread running onCreate, the main thread, so each case
        // may touch views. Message 15 removes the overlay, 11 refreshes the song details and 12 or
        // 13 refresh the play/pause icon.
        handler = new Handler() {
            public void handleMessage(@NonNull Message message) {
                switch (message.what) {
                    case 15:
                        detachLockScreenView();
                        break;
                    case 11:
                        updateSongInfo();
                        break;
                    case 12:
                    case 13:
                        updatePlayPauseIcon();
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        DebugLog.log("LockService", "Lock Service onDestroy()");
        // Cleared before detaching, so no further messages can be posted through the static field
        // while the view is being torn down.
        handler = null;
        detachLockScreenView();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start intent with no action, or with an unknown one, only leaves the service running.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_OPEN_LOCK_SCREEN:
                    showLockScreen();
                    break;
                case ACTION_STOP_FOREGROUND:
                    stopSelf();
                    break;
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it. The
        // overlay returns only with a new open intent.
        return START_NOT_STICKY;
    }
}
