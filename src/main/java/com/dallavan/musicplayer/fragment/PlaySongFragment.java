/*
 * Drives the now-playing panel from the shared static PlayerState (queue, queuePosition, isPaused,
 * shuffle and repeat flags), filling both a collapsed mini-player row and an expanded full player.
 * User actions go out to PlaybackCommands, or to PlaybackService's handler as numbered messages. A
 * three-page ViewPager2 hosts child fragments for lyrics, playback and queue, which are reached
 * through the child fragment manager by tag and skipped when not yet created. Views are bound in
 * onViewCreated, so the public entry points that other code uses to push state in need the view to
 * exist. Shuffle and repeat changes are saved to default SharedPreferences and broadcast to the
 * home-screen widgets.
 */
package com.dallavan.musicplayer.fragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x21;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x22;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.recorder.music.mp3.musicplayer.pro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import model.Song;

import java.util.Locale;

import me.relex.circleindicator.CircleIndicator3;

import player.control.PlaybackCommands;

/**
 * Full-screen player fragment that shows the current song and playback controls.
 * Includes a ViewPager for swiping between lyrics, song info, and playlist views.
 */
public class PlaySongFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Argument key, read in onCreate; when true, bindViews opens with the expanded layout instead
     * of the collapsed row.
     */
    private static final String ARG_PANEL_EXPANDED = "panelExpanded";
    /**
     * Must match the number of cases handled in createFragment, because the page constants below
     * serve both as adapter positions and as the tag suffix used by getPageFragment.
     */
    private static final int PAGE_COUNT = 3;
    /**
     * Page order is lyrics on the left, playback in the middle and queue on the right;
     * setupViewPager opens on the middle page.
     */
    private static final int PAGE_LYRICS = 0;
    private static final int PAGE_PLAYBACK = 1;
    private static final int PAGE_QUEUE = 2;
    private TextView songTitle;
    private TextView songArtist;
    private TextView playbackSongTitle;
    private TextView playbackSongArtist;
    private ImageView playPauseIcon;
    private ImageView playbackPlayPauseIcon;
    private CircleImageView playbackThumbnail;
    private View playbackControlsLayout;
    private View playSongLayout;
    private View songBackground;
    private ProgressBar normalProgressBar;
    private ImageView shuffleIcon;
    private ImageView repeatIcon;
    private SeekBar durationSeekBar;
    private TextView currentDurationText;
    private TextView durationText;
    private ImageView timerIcon;
    private ProgressBar lyricsProgressBar;
    private View lyricsDialog;
    private TextView lyricsTitle;
    private TextView lyricsText;
    private ScrollView lyricsScrollView;
    private ViewPager2 viewPager;
    /**
     * Loaded in bindViews and started or cleared on songBackground by updatePlayPauseIcons.
     */
    private Animation rotateAnimation;
    private SharedPreferences preferences;
    /**
     * Length of the current song as last passed to updateProgress. It stays 0 until the first
     * update, and the seek bar callbacks use it to turn a bar position back into a time.
     */
    private long songDuration = 0;
    /**
     * Copied from the arguments in onCreate and read once in bindViews.
     */
    private boolean initiallyExpanded = false;

    /**
     * No arguments are set, so initiallyExpanded keeps its false default and the panel starts
     * collapsed.
     */
    public static PlaySongFragment newInstance() {
        return new PlaySongFragment();
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so the framework hands it back
     * if it recreates the fragment.
     */
    public static PlaySongFragment newInstance(boolean expanded) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_PANEL_EXPANDED, expanded);
        PlaySongFragment fragment = new PlaySongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates each page fragment on demand for ViewPager2. The default branch falls back to the
     * playback page, though getItemCount keeps positions within 0..2.
     */
    private static class PlayerPagerAdapter extends FragmentStateAdapter {
        PlayerPagerAdapter(Fragment fragment) { super(fragment); }

        @Override
        public int getItemCount() { return PAGE_COUNT; }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case PAGE_PLAYBACK:
                    return MusicPlaybackFragment.newInstance();
                case PAGE_QUEUE:
                    return PlayingSongListFragment.newInstance();
                case PAGE_LYRICS:
                    return new LyricsFragment();
                default:
                    return MusicPlaybackFragment.newInstance();
            }
        }
    }

    /**
     * Preferences are loaded here, before any view exists, so they are ready by the time a shuffle
     * or repeat toggle writes to them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initiallyExpanded = getArguments().getBoolean(ARG_PANEL_EXPANDED);
        }
        preferences = MusicUtils.getDefaultPreferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_song, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Shuffle and repeat live in shared static state, so the icons are re-read from it on each
     * resume. The lyrics page, if it exists, is refreshed at the same time.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateShuffleIcon();
        updateRepeatIcon();
        LyricsFragment lyricsFragment = getLyricsFragment();
        if (lyricsFragment != null) lyricsFragment.refresh();
    }

    /** Sets up ViewPager2 with its page indicator and starts on the middle page. */
    private void setupViewPager(View view) {
        // Registering the indicator as a data observer keeps its dots in step with the adapter's
        // item count. An offscreen limit of 2 keeps every page alive once it has been created,
        // from any position, which lets getPageFragment find all three by tag.
        viewPager = view.findViewById(R.id.view_pager);
        PlayerPagerAdapter adapter = new PlayerPagerAdapter(this);
        viewPager.setAdapter(adapter);
        CircleIndicator3 indicator = view.findViewById(R.id.circle_page_indicator);
        indicator.setViewPager(viewPager);
        adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
        viewPager.setOffscreenPageLimit(2);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // On the queue page the header shows a label and the queue size (a 12-song queue
                // gives "12" followed by the tracks string). Other pages show the current song,
                // but only while queuePosition is a valid index.
                if (position == PAGE_QUEUE) {
                    songTitle.setText(R.string.playing_queue);
                    songArtist.setText(String.format(Locale.getDefault(), "%d %s",
                            PlayerState.queue.size(), getString(R.string.tracks)));
                } else if (PlayerState.queuePosition >= 0 && PlayerState.queuePosition < PlayerState.queue.size()) {
                    Song currentSong = PlayerState.queue.get(PlayerState.queuePosition);
                    songTitle.setText(currentSong.getTitle());
                    songArtist.setText(currentSong.getArtist());
                }
            }
        });
        // The callback is registered before this call, so opening on the middle page also fills
        // the header.
        viewPager.setCurrentItem(PAGE_PLAYBACK);
    }

    /**
     * Every view is looked up before setupViewPager and refreshPlayback run, because the page
     * callback and updateSongInfo write into these fields.
     */
    private void bindViews(View view) {
        lyricsProgressBar = view.findViewById(R.id.progress_bar_lyrics);
        lyricsDialog = view.findViewById(R.id.dialog_lyrics);
        lyricsTitle = view.findViewById(R.id.tv_title);
        lyricsText = view.findViewById(R.id.tv_lyrics);
        lyricsScrollView = view.findViewById(R.id.scroll_view);
        playPauseIcon = view.findViewById(R.id.iv_play_pause);
        playbackPlayPauseIcon = view.findViewById(R.id.iv_play_pause_playback);
        songTitle = view.findViewById(R.id.song_title);
        playbackSongTitle = view.findViewById(R.id.playback_song_title);
        songArtist = view.findViewById(R.id.song_artist);
        playbackSongArtist = view.findViewById(R.id.playback_song_artist);
        playbackThumbnail = view.findViewById(R.id.playback_song_thumbnail);
        playbackControlsLayout = view.findViewById(R.id.playback_controls_layout);
        playSongLayout = view.findViewById(R.id.play_song_layout);
        songBackground = view.findViewById(R.id.song_background);
        normalProgressBar = view.findViewById(R.id.song_progress_normal);
        shuffleIcon = view.findViewById(R.id.iv_shuffle);
        repeatIcon = view.findViewById(R.id.iv_repeat);
        durationSeekBar = view.findViewById(R.id.seek_bar_duration);
        currentDurationText = view.findViewById(R.id.text_current_duration);
        durationText = view.findViewById(R.id.text_duration);
        timerIcon = view.findViewById(R.id.btn_timer);
        // The selected state is what lets a marquee-ellipsized TextView scroll its text.
        playbackSongTitle.setSelected(true);
        setupViewPager(view);
        durationSeekBar.setOnSeekBarChangeListener(this);
        timerIcon.setOnClickListener(this::onTimerClick);
        view.findViewById(R.id.btn_play_pause).setOnClickListener(this);
        view.findViewById(R.id.btn_play_pause_playback).setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        view.findViewById(R.id.btn_next_song).setOnClickListener(this);
        view.findViewById(R.id.btn_pre_song).setOnClickListener(this);
        view.findViewById(R.id.btn_next_song_playback).setOnClickListener(this);
        view.findViewById(R.id.btn_pre_song_playback).setOnClickListener(this);
        view.findViewById(R.id.ll_playback_control).setOnClickListener(this::onPlaybackControlClick);
        view.findViewById(R.id.btn_close).setOnClickListener(this::onLyricsCloseClick);
        shuffleIcon.setOnClickListener(this::onShuffleClick);
        repeatIcon.setOnClickListener(this::onRepeatClick);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        // Runs before the pager has built its pages, so page lookups return null at this point and
        // only this fragment's own views are filled.
        refreshPlayback();
        // Expanded restores the full layout directly. Otherwise the full layout is made
        // transparent so that only the mini row shows.
        if (initiallyExpanded) {
            onPanelStateChanged(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            playSongLayout.setAlpha(0);
        }
        refreshPlaybackFragment();
    }

    /**
     * Opens the sleep timer dialog, then asks the activity for an interstitial and logs an
     * analytics event.
     */
    private void onTimerClick(View view) {
        DialogUtils.showSleepTimerDialog(getActivity());
        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        AnalyticsUtils.logEvent("on_timer_button_clicked");
    }

    private void onBackClick(View view) {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * The panel only expands when there is something queued.
     */
    private void onPlaybackControlClick(View view) {
        if (getActivity() instanceof MainActivity && !PlayerState.queue.isEmpty()) {
            ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    private void onLyricsCloseClick(View view) { lyricsDialog.setVisibility(View.GONE); }

    private void onShuffleClick(View view) { toggleShuffle(); }

    private void onRepeatClick(View view) { toggleRepeat(); }

    /**
     * Returns null when this fragment is detached, when the page has not been created yet, or when
     * the tag holds another type, so every caller null-checks the result.
     */
    private PlayingSongListFragment getSongListFragment() {
        if (!isAdded()) return null;
        Fragment fragment = getPageFragment(PAGE_QUEUE);
        if (fragment instanceof PlayingSongListFragment) return (PlayingSongListFragment) fragment;
        return null;
    }

    private MusicPlaybackFragment getPlaybackFragment() {
        if (!isAdded()) return null;
        Fragment fragment = getPageFragment(PAGE_PLAYBACK);
        if (fragment instanceof MusicPlaybackFragment) return (MusicPlaybackFragment) fragment;
        return null;
    }

    private LyricsFragment getLyricsFragment() {
        if (!isAdded()) return null;
        Fragment fragment = getPageFragment(PAGE_LYRICS);
        if (fragment instanceof LyricsFragment) return (LyricsFragment) fragment;
        return null;
    }

    private Fragment getPageFragment(int position) {
        // FragmentStateAdapter tags each page fragment "f" + its item id, which equals the position here.
        return getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Both the mini row and the full player get the pause icon while playing and the play icon
     * while paused. The playback page is then told whether playback is running.
     */
    private void updatePlayPauseIcons() {
        if (!PlayerState.isPaused) {
            playPauseIcon.setImageResource(R.drawable.ic_pause);
            playbackPlayPauseIcon.setImageResource(R.drawable.ic_pause);
            songBackground.clearAnimation();
        } else {
            playPauseIcon.setImageResource(R.drawable.ic_play);
            playbackPlayPauseIcon.setImageResource(R.drawable.ic_play);
            songBackground.startAnimation(rotateAnimation);
        }
        MusicPlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment != null) playbackFragment.updateAnimation(!PlayerState.isPaused);
    }

    private void updateShuffleIcon() {
        if (PlayerState.shuffle) {
            shuffleIcon.setImageResource(R.drawable.ic_shuffle);
        } else {
            shuffleIcon.setImageResource(R.drawable.ic_non_shuffle);
        }
    }

    private void updateRepeatIcon() {
        // Repeat-one is shown only when both flags are set. repeatOne on its own shows as no
        // repeat.
        if (PlayerState.repeatOne && PlayerState.repeatAll) {
            repeatIcon.setImageResource(R.drawable.ic_repeat_one);
        } else if (PlayerState.repeatAll) {
            repeatIcon.setImageResource(R.drawable.ic_repeat_all);
        } else {
            repeatIcon.setImageResource(R.drawable.ic_non_repeat);
        }
    }

    /**
     * Has two branches: a non-empty queue with a position below its size, or an empty queue. A
     * position at or past the size of a non-empty queue matches neither branch and changes
     * nothing. A negative position is first clamped: with 5 songs and position -1, position
     * becomes 0, currentSongId takes that song's id, and the service is started with
     * action_init_player.
     */
    private void updateSongInfo() {
        if (!isAdded()) return;
        if (!PlayerState.queue.isEmpty() && PlayerState.queuePosition < PlayerState.queue.size()) {
            if (PlayerState.queuePosition < 0) {
                PlayerState.queuePosition = 0;
                PlayerState.currentSongId = PlayerState.queue.get(PlayerState.queuePosition).getId();
                Intent intent = new Intent(getActivity(), PlaybackService.class);
                intent.setAction("action_init_player");
                requireActivity().startService(intent);
            }
            Song currentSong = PlayerState.queue.get(PlayerState.queuePosition);
            // On the queue page the header title keeps its queue label, and only the count is
            // refreshed.
            if (viewPager.getCurrentItem() == PAGE_QUEUE) {
                songArtist.setText(String.format(Locale.getDefault(), "%d %s",
                        PlayerState.queue.size(), getString(R.string.tracks)));
            } else {
                songTitle.setText(currentSong.getTitle());
                songArtist.setText(currentSong.getArtist());
            }
            playbackSongTitle.setText(currentSong.getTitle());
            playbackSongArtist.setText(currentSong.getArtist());
            updateSongArt(currentSong);
            updatePlayPauseIcons();
            refreshPlaybackFragment();
            updateShuffleIcon();
        } else if (PlayerState.queue.isEmpty()) {
            playbackSongTitle.setText(R.string.no_song_selected);
            playbackSongArtist.setText(R.string.no_artist);
            playbackThumbnail.setVisibility(View.GONE);
            updateProgress(new long[]{0, 0});
        }
    }

    /**
     * Refreshes the lyrics on both the playback and lyrics pages, then loads the album art as a
     * bitmap. The playback page is captured before the asynchronous load, so the result goes to
     * that instance. On API level Q and below, disk and memory caching are turned off for this
     * request; newer levels use Glide's defaults.
     */
    private void updateSongArt(Song currentSong) {
        MusicPlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment != null) playbackFragment.refreshLyrics();
        LyricsFragment lyricsFragment = getLyricsFragment();
        if (lyricsFragment != null) lyricsFragment.refresh();
        Glide.with(this)
                .asBitmap()
                .load(MediaQueries.getAlbumArtUri(currentSong.getAlbumId()))
                .apply(
                        (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                                ? new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                : new RequestOptions()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        playbackThumbnail.setVisibility(View.VISIBLE);
                        playbackThumbnail.setImageBitmap(resource);
                        if (playbackFragment != null) playbackFragment.setThumbnail(resource);
                    }

                    // Nothing happens when the request is cleared, so the views keep the last
                    // bitmap they were given.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}

                    // A failed load hides the mini thumbnail and clears the playback page's
                    // thumbnail, so no earlier song's art is left showing.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        playbackThumbnail.setVisibility(View.GONE);
                        if (playbackFragment != null) playbackFragment.setThumbnail(null);
                    }
                });
    }

    /**
     * Each of the four widget providers gets its own update broadcast. Nothing is sent while the
     * fragment has no context.
     */
    private void updateWidgets() {
        if (getContext() != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
            updateWidgetProvider(appWidgetManager, MusicWidgetProvider.class);
            updateWidgetProvider(appWidgetManager, MusicWidgetProvider4x4.class);
            updateWidgetProvider(appWidgetManager, MusicWidgetProvider4x21.class);
            updateWidgetProvider(appWidgetManager, MusicWidgetProvider4x22.class);
        }
    }

    /**
     * The explicit intent targets one provider class and carries that provider's placed widget
     * IDs, which can be an empty array.
     */
    private void updateWidgetProvider(AppWidgetManager appWidgetManager, Class<?> widgetClass) {
        ComponentName componentName = new ComponentName(getContext(), widgetClass);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Intent intent = new Intent(getContext(), widgetClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        requireActivity().sendBroadcast(intent);
    }

    /**
     * Cycles the flags as (all, one): (false, false) goes to (true, false), then (true, true),
     * then back to (false, false). These give the repeat-all, repeat-one and no-repeat icons
     * respectively.
     */
    private void toggleRepeat() {
        if (PlayerState.repeatAll) {
            if (PlayerState.repeatOne) {
                PlayerState.repeatAll = false;
                PlayerState.repeatOne = false;
                repeatIcon.setImageResource(R.drawable.ic_non_repeat);
            } else {
                PlayerState.repeatOne = true;
                repeatIcon.setImageResource(R.drawable.ic_repeat_one);
            }
            // The service is told only when the repeat-one flag changes, which happens on the
            // all-to-one and one-to-off steps. Message 10 carries the new repeatOne value as a
            // Boolean.
            PlaybackService.handler.sendMessage(
                    PlaybackService.handler.obtainMessage(
                            10, Boolean.valueOf(PlayerState.repeatOne)));
        } else {
            PlayerState.repeatAll = true;
            repeatIcon.setImageResource(R.drawable.ic_repeat_all);
        }
        // Both flags are written on every step, so the stored pair always matches the in-memory
        // pair.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref_repeat_one", PlayerState.repeatOne);
        editor.putBoolean("pref_repeat_all", PlayerState.repeatAll);
        editor.apply();
        updateWidgets();
    }

    /**
     * Flips and saves the flag, then has PlayerState rebuild its queue positions for the new order
     * before the icon and widgets are updated.
     */
    private void toggleShuffle() {
        PlayerState.shuffle = !PlayerState.shuffle;
        preferences.edit().putBoolean("pref_shuffle", PlayerState.shuffle).apply();
        PlayerState.rebuildQueuePositions();
        updateShuffleIcon();
        updateWidgets();
    }

    /**
     * Forwarded only while the queue still has songs, and only if the queue page exists.
     */
    public void onSongRemoved(Song removedSong) {
        if (!PlayerState.queue.isEmpty()) {
            PlayingSongListFragment songListFragment = getSongListFragment();
            if (songListFragment != null) {
                songListFragment.removeSongFromAdapter(removedSong);
            }
        }
    }

    /**
     * Makes the overlay visible and scrolls back to the top so new text starts at its beginning.
     * The loading spinner is left as it is.
     */
    public void showLyrics(String title, String lyrics) {
        lyricsDialog.setVisibility(View.VISIBLE);
        lyricsTitle.setText(title);
        lyricsText.setText(lyrics);
        lyricsScrollView.scrollTo(0, 0);
    }

    /**
     * Hides the spinner together with the overlay, so a later showLyrics does not come up with a
     * stale spinner.
     */
    public void hideLyricsDialog() {
        lyricsProgressBar.setVisibility(View.GONE);
        lyricsDialog.setVisibility(View.GONE);
    }

    public boolean isLyricsVisible() { return lyricsDialog.getVisibility() == View.VISIBLE; }

    /**
     * Shows only the spinner; setLyricsContent hides it again when the text arrives.
     */
    public void showLyricsProgress() { lyricsProgressBar.setVisibility(View.VISIBLE); }

    /**
     * Updates the song views, then asks the queue page, if created, to redraw its whole list.
     */
    public void refreshPlayback() {
        updateSongInfo();
        PlayingSongListFragment songListFragment = getSongListFragment();
        if (songListFragment != null) songListFragment.notifyDataChanged();
    }

    private void refreshPlaybackFragment() {
        MusicPlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment != null) playbackFragment.refreshLikeButton();
    }

    /**
     * Unlike refreshPlayback, this asks the queue page only to refresh its playing position rather
     * than redraw its data.
     */
    public void onPlaylistChanged() {
        if (!isAdded()) return;
        updateSongInfo();
        PlayingSongListFragment songListFragment = getSongListFragment();
        if (songListFragment != null) songListFragment.refreshPlaybackPosition();
    }

    /**
     * Same text handling as showLyrics, but it leaves the overlay's visibility alone and ends the
     * loading state.
     */
    public void setLyricsContent(String title, String lyrics) {
        lyricsTitle.setText(title);
        lyricsText.setText(lyrics);
        lyricsScrollView.scrollTo(0, 0);
        lyricsProgressBar.setVisibility(View.GONE);
    }

    /**
     * Expects at least two elements, with the current position at index 0 and the length at index
     * 1. The length is kept in songDuration for the seek bar callbacks, and both bars are set to
     * the same computed progress.
     */
    public void updateProgress(long[] milis) {
        songDuration = milis[1];
        int newProgress = MusicUtils.progressPercent(milis[0], songDuration);
        durationSeekBar.setProgress(newProgress);
        normalProgressBar.setProgress(newProgress);
        // Set after the bar, whose change listener shows the bar's whole-percent position.
        currentDurationText.setText(MusicUtils.formatDuration(milis[0]));
        durationText.setText(MusicUtils.formatDuration(milis[1]));
    }

    /**
     * Expanded sets the mini row to GONE, so its hidden buttons take no taps. Collapsed only
     * restores its alpha. Other states leave whatever onPanelSlide last set.
     */
    public void onPanelStateChanged(SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            playbackControlsLayout.setAlpha(0);
            playbackControlsLayout.setVisibility(View.GONE);
            playSongLayout.setAlpha(1);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            playbackControlsLayout.setAlpha(1);
            playSongLayout.setAlpha(0);
        }
    }

    /**
     * Crossfades the two layouts by the slide offset. At 0 the mini row is opaque and the full
     * player hidden, at 0.25 they are 0.75 and 0.25, and at 1 the reverse of 0. The row is made
     * visible again first because the expanded state set it to GONE.
     */
    public void onPanelSlide(float slideOffset) {
        if (playbackControlsLayout.getVisibility() == View.GONE)
            playbackControlsLayout.setVisibility(View.VISIBLE);
        playbackControlsLayout.setAlpha(1 - slideOffset);
        playSongLayout.setAlpha(slideOffset);
    }

    /**
     * Scrolls the queue page to the playing song, if that page exists, and re-syncs all three
     * control icons from PlayerState.
     */
    public void refreshAllControls() {
        PlayingSongListFragment songListFragment = getSongListFragment();
        if (songListFragment != null) songListFragment.scrollToPlayingSong();
        updatePlayPauseIcons();
        updateShuffleIcon();
        updateRepeatIcon();
    }

    /**
     * The mini row and the full player have separate buttons that share these cases. For
     * play/pause, the command is chosen from the current isPaused flag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_song:
            case R.id.btn_next_song_playback:
                PlaybackCommands.next(getActivity());
                break;
            case R.id.btn_play_pause:
            case R.id.btn_play_pause_playback:
                if (!PlayerState.isPaused) {
                    PlaybackCommands.pause(getActivity());
                } else {
                    PlaybackCommands.play(getActivity());
                }
                break;
            case R.id.btn_pre_song:
            case R.id.btn_pre_song_playback:
                PlaybackCommands.previous(getActivity());
                break;
        }
    }

    /**
     * Fires for user drags and for setProgress calls alike. It converts the bar position back to a
     * time using songDuration, which is why updateProgress writes the exact time afterwards.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        currentDurationText.setText(
                MusicUtils.formatDuration(
                        MusicUtils.progressToMillis(seekBar.getProgress(), (int) songDuration)));
    }

    /**
     * When the service is running without a play error, it sends message 8 with the bar's position
     * in arg1.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!PlaybackService.hasPlayError && PlaybackService.isRunning) {
            PlaybackService.handler.sendMessage(
                    PlaybackService.handler.obtainMessage(
                            8, durationSeekBar.getProgress(), 0));
        }
    }

    /**
     * Sends message 7 with the final bar position only while the service is running. The time
     * label is still updated when the service is not running, but is left alone after a play
     * error.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!PlaybackService.hasPlayError) {
            if (PlaybackService.isRunning) {
                PlaybackService.handler.sendMessage(
                        PlaybackService.handler.obtainMessage(
                                7, durationSeekBar.getProgress(), 0));
            }
            currentDurationText.setText(
                    MusicUtils.formatDuration(
                            MusicUtils.progressToMillis(
                                    durationSeekBar.getProgress(), (int) songDuration)));
        }
    }
}
