/*
 * Drives the now-playing panel: it shows the current queue song's album art with a rotating
 * background, its liked state and its embedded lyrics, and wires buttons for favorites, equalizer,
 * volume, sharing, playlists, lyric search and the premium screen. Every song action reads the
 * entry at PlayerState.queuePosition in PlayerState.queue and returns early when that position
 * lies outside the queue. Setup runs in a fixed order: onCreate loads preferences, then
 * onViewCreated records device memory and calls initViews, which binds views and then calls
 * updateSongDisplay and refreshLyrics. Lyrics are read on an IO thread through RxJava and applied
 * on the main thread, and results are mirrored to a parent PlaySongFragment when one hosts this
 * fragment.
 */
package com.dallavan.musicplayer.fragment;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dallavan.core.AdLoader;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.PremiumActivity;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.DebugLog;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.FileUtils;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.PlayerState;
import com.dallavan.musicplayer.utils.RemoteConfigHelper;
import com.dallavan.musicplayer.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.recorder.music.mp3.musicplayer.pro.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Song;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class MusicPlaybackFragment extends Fragment implements View.OnClickListener,
        ChoosePlaylistDialog.PlaylistChooserListener {

    /**
     * Default preferences; the key pref_list_favorites holds liked song ids, each followed by a
     * comma, for example "5,12,".
     */
    private SharedPreferences mPrefs;

    /**
     * Context stored in onAttach and returned by the getContext override in preference to the
     * framework's own.
     */
    private Context mContext = null;

    private CircleImageView songThumb;

    private Animation rotateAnimation;

    private View songBackground;

    private View musicIcon;

    private ImageView likeButton;

    private View lyricsLayout;

    private TextView lyricsButton;

    private TextView lyricsText;
    /**
     * Total device RAM in bytes from ActivityManager.MemoryInfo; loadLyrics compares it against
     * its threshold.
     */
    private long totalMemory;

    /**
     * Lyrics of the last loaded song; written on the IO thread in loadLyrics and read on the main
     * thread when the result arrives and when the display button is clicked.
     */
    private String mCurrentLyrics;

    private View searchLyricsButton;

    private ProgressBar lyricsProgressBar;

    private ScrollView lyricsScrollView;

    private View noLyricsView;

    private View displayLyricsButton;

    private View removeAdsButton;

    private FrameLayout adHolder;

    /**
     * Set by AdLoadListener.onLoaded and never reset in this class; while true, the background
     * rotation and onThumbnailReady are skipped.
     */
    private boolean mAdLoaded = false;

    /**
     * Subscription of the lyrics load in flight; disposed before a new load starts and in
     * onDestroyView.
     */
    private Disposable disposable;

    public static MusicPlaybackFragment newInstance() {
        return new MusicPlaybackFragment();
    }

    /**
     * Loads album art for the current song through Glide, which ties the request to this
     * fragment's lifecycle, then marks the like icon and syncs the rotation with the paused state.
     */
    private void updateSongDisplay() {
        // All of these guards accept only a queuePosition that lies inside queue. Any other
        // value leaves the display unchanged.
        if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                || PlayerState.queuePosition >= PlayerState.queue.size())
            return;

        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        long albumId = song.getAlbumId();
        // Clears the previous song's art so it does not linger while the new bitmap loads.
        songThumb.setImageBitmap(null);
        Glide.with(this)
                .asBitmap()
                .load(MediaQueries.getAlbumArtUri(albumId))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull final Bitmap resource,
                            @Nullable final Transition<? super Bitmap> transition) {
                        // Art found: the generic music icon gives way to the thumbnail.
                        musicIcon.setVisibility(View.INVISIBLE);
                        songThumb.setVisibility(View.VISIBLE);
                        songThumb.setImageBitmap(resource);
                    }

                    // Left empty, so a cleared load changes no views.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // No art for the album: the generic music icon is shown and the thumbnail
                        // is removed from the layout.
                        musicIcon.setVisibility(View.VISIBLE);
                        songThumb.setVisibility(View.GONE);
                    }
                });

        // Unlike setThumbnail, this call is not gated by mAdLoaded.
        onThumbnailReady();
        String favoriteSongs = mPrefs.getString("pref_list_favorites", "");
        // Matches whole ids only. The liked icon is only ever set here, never cleared.
        if (!TextUtils.isEmpty(favoriteSongs)
                && ("," + favoriteSongs).contains("," + song.getId() + ",")
        ) {
            likeButton.setImageResource(R.drawable.ic_btn_like_enable);
        }
        // Starts or stops the background rotation to match playback.
        updateAnimation(PlayerState.isPaused);
    }

    /**
     * Binds all views and click handlers, then fills them for the current song; the view fields
     * must be assigned before the closing calls to updateSongDisplay and refreshLyrics, which use
     * them.
     */
    private void initViews(View v) {
        lyricsProgressBar = v.findViewById(R.id.progress_bar_load_lyrics);
        lyricsScrollView = v.findViewById(R.id.scroll_view);
        lyricsButton = v.findViewById(R.id.btn_lyrics);
        lyricsLayout = v.findViewById(R.id.layout_lyrics);
        lyricsText = v.findViewById(R.id.tv_lyrics);
        noLyricsView = v.findViewById(R.id.tv_no_lyrics);
        searchLyricsButton = v.findViewById(R.id.btn_search_lyrics);
        displayLyricsButton = v.findViewById(R.id.btn_display_lyrics);
        adHolder = v.findViewById(R.id.native_ad_holder);

        v.findViewById(R.id.text_remove_ads).setOnClickListener(this);
        songThumb = v.findViewById(R.id.song_thumb);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.rotate);
        songBackground = v.findViewById(R.id.song_background);
        musicIcon = v.findViewById(R.id.ic_music);

        likeButton = v.findViewById(R.id.btn_like);

        // Most buttons route to private handlers by method reference; add-to-playlist and both
        // remove-ads views go through onClick instead.
        likeButton.setOnClickListener(this::onLikeClick);
        v.findViewById(R.id.btn_equalizer).setOnClickListener(this::onEqualizerClick);
        v.findViewById(R.id.btn_volume).setOnClickListener(this::onVolumeClick);
        v.findViewById(R.id.btn_share).setOnClickListener(this::onShareClick);
        removeAdsButton = v.findViewById(R.id.btn_remove_ads);
        // Premium users never see the remove-ads button, and it gets no listener in that case.
        if (MyApplication.isPremiumUser()) removeAdsButton.setVisibility(View.GONE);
        else removeAdsButton.setOnClickListener(this);
        v.findViewById(R.id.btn_add_to_playlist).setOnClickListener(this);

        lyricsButton.setOnClickListener(this::toggleLyrics);
        displayLyricsButton.setOnClickListener(this::onSearchLyricsClick);
        searchLyricsButton.setOnClickListener(this::openLyricsFragment);
        // Remote config decides whether the lyric search entry is offered at all; showNoLyrics
        // checks the same flag.
        if (RemoteConfigHelper.isShowSearchLyrics()) {
            searchLyricsButton.setVisibility(View.VISIBLE);
        } else {
            searchLyricsButton.setVisibility(View.GONE);
        }
        updateSongDisplay();
        refreshLyrics();
    }

    private void onLikeClick(View v) {
        toggleFavorite();
    }

    private void onEqualizerClick(View v) {
        openEqualizer();
    }

    private void onVolumeClick(View v) {
        // Shows the volume dialog first, then lets the activity decide whether to show an
        // interstitial; the host must be MainActivity, since the cast would throw otherwise.
        showVolumeDialog();
        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
        AnalyticsUtils.logEvent("on_volume_button_clicked");
    }

    private void onShareClick(View v) {
        if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                || PlayerState.queuePosition >= PlayerState.queue.size())
            return;

        // Shares the current song through MusicUtils, with the activity as context.
        MusicUtils.shareSong(getActivity(), PlayerState.queue.get(PlayerState.queuePosition));
    }

    /**
     * Flips the lyrics panel; the button label names the next action, so closing the panel
     * restores the show-lyrics text, and white text on a circle marks the open state.
     */
    private void toggleLyrics(View v) {
        if (lyricsLayout.getVisibility() == View.VISIBLE) {
            lyricsLayout.setVisibility(View.GONE);
            lyricsButton.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.colorText));
            lyricsButton
                    .setBackgroundResource(R.drawable.bg_button_lyrics);
            lyricsButton.setText(R.string.show_lyrics);
            AnalyticsUtils.logEvent("on_show_lyrics_clicked");
        } else {
            lyricsLayout.setVisibility(View.VISIBLE);
            lyricsButton.setTextColor(Color.WHITE);
            lyricsButton
                    .setBackgroundResource(R.drawable.bg_button_circle);
            lyricsButton.setText(R.string.hide_lyrics);
            AnalyticsUtils.logEvent("on_hide_lyrics_clicked");
        }
    }

    /**
     * Hands the current title and the last loaded lyrics to a parent PlaySongFragment; with any
     * other parent nothing happens.
     */
    private void onSearchLyricsClick(View v) {
        if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                || PlayerState.queuePosition >= PlayerState.queue.size())
            return;
        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        Fragment fragment = getParentFragment();
        if (fragment instanceof PlaySongFragment) {
            ((PlaySongFragment) fragment).showLyrics(song.getTitle(),
                    mCurrentLyrics);
        }
    }

    /**
     * Pushes a LyricsSearchFragment for the current title onto main_layout with a back-stack
     * entry, so Back returns here; nothing happens when the host is not MainActivity.
     */
    private void openLyricsFragment(View v) {
        if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                || PlayerState.queuePosition >= PlayerState.queue.size())
            return;
        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        if (getActivity() instanceof MainActivity) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_layout,
                            LyricsSearchFragment.newInstance(song.getTitle()))
                    .addToBackStack(null).commit();
            ((MainActivity) getActivity()).showInterstitialIfNeeded();
        }
    }

    /**
     * Reads lyrics from the song file only on devices reporting more than 2,000,000,000 bytes of
     * RAM: a device with 3,000,000,000 reads the file, one with 1,500,000,000 skips the read. It
     * returns true because fromCallable needs a non-null value, and any exception thrown by the
     * read reaches onLyricsError.
     */
    private Boolean loadLyrics(Song song) throws Exception {
        if (totalMemory > 2_000_000_000L) {  // 2gb
            mCurrentLyrics = FileUtils.readLyrics(
                    new File(song.getPath()));
        }
        return true;
    }


    /**
     * Runs on the main thread with the parent fragment and song captured when the load began;
     * success is judged by mCurrentLyrics, not by the flag passed in.
     */
    private void onLyricsLoaded(Fragment fragment, Song song, Boolean ok) throws Throwable {
        lyricsProgressBar.setVisibility(View.GONE);
        if (mCurrentLyrics != null) {
            lyricsText.setText(mCurrentLyrics);
            lyricsText.setVisibility(View.VISIBLE);
            noLyricsView.setVisibility(View.GONE);
            searchLyricsButton.setVisibility(View.GONE);
            displayLyricsButton.setVisibility(View.VISIBLE);
            // Resets the scroll so new lyrics start from the top.
            lyricsScrollView.scrollTo(0, 0);

            if (fragment instanceof PlaySongFragment) {
                ((PlaySongFragment) fragment).setLyricsContent(
                        song.getTitle(), mCurrentLyrics);
            }
        } else {
            showNoLyrics();
        }

    }

    /**
     * Any failure in the read, such as an unreadable file, ends in the no-lyrics state.
     */
    private void onLyricsError(Throwable error) throws Throwable {
        showNoLyrics();
    }

    /**
     * Dialog callback for a new playlist name: creates the playlist with this song, then has the
     * activity refresh its current fragment.
     */
    @Override
    public void createPlaylistAndAddSong(String playlistName, long songId) {
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
        ((MainActivity) requireActivity()).refreshCurrentFragment();
    }

    /**
     * Dialog callback for a name that already exists: asks for confirmation, and replaces the
     * playlist only when the user accepts.
     */
    @Override
    public void addSongToPlaylist(final long playlistId,
                                  final String playlistName, final long songId) {
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.playlist_exist),
                getString(R.string.msg_overwrite), () -> overwritePlaylist(playlistId, playlistName,
                songId));
    }

    /**
     * Deletes the old playlist before recreating it by name, so afterwards it holds only this
     * song.
     */
    private void overwritePlaylist(final long playlistId,
                                   final String playlistName, final long songId) {
        MediaQueries.deletePlaylist(getActivity(), playlistId);
        MediaQueries.addSongToPlaylistByName(getActivity(), playlistName, songId);
        ((MainActivity) requireActivity()).refreshCurrentFragment();
    }

    /**
     * Called after the thumbnail has been updated; currently does nothing.
     */
    private void onThumbnailReady() {
    }

    /**
     * Inflates without attaching to the container; views are bound later in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playback, container, false);
    }

    @Override
    public void onDestroyView() {
        adHolder = null;
        super.onDestroyView();
        // Stops a pending lyrics load so its callback cannot touch views of the destroyed layout.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Returns the context captured in onAttach when there is one, so callers still get a context
     * after the framework's own becomes null.
     */
    @Override
    public Context getContext() {
        if (mContext != null)
            return mContext;
        else {
            return super.getContext();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Ad callbacks that swap the rotating background for an ad; the class is static, holds an
     * explicit fragment reference and writes the fragment's fields directly.
     */
    static class AdLoadListener implements AdLoader.Listener {

        final MusicPlaybackFragment fragment;

        AdLoadListener(final MusicPlaybackFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailed(int errorCode) {
            // No ad: the music icon and rotating background stay visible as the fallback.
            fragment.musicIcon.setVisibility(View.VISIBLE);
            fragment.songBackground.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoaded() {
            // Once an ad has loaded, mAdLoaded becomes true permanently for this fragment.
            // updateAnimation then stops starting or clearing the rotation, and setThumbnail skips
            // onThumbnailReady.
            fragment.mAdLoaded = true;
            fragment.musicIcon.setVisibility(View.GONE);
            fragment.songBackground.clearAnimation();
            fragment.songBackground.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles only the views registered with this listener; the other buttons use method
     * references set in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_to_playlist:
                if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                        || PlayerState.queuePosition >= PlayerState.queue.size())
                    return;
                Song song = PlayerState.queue.get(PlayerState.queuePosition);
                // Passes this fragment as the chooser listener, so the dialog answers through
                // createPlaylistAndAddSong or addSongToPlaylist.
                ChoosePlaylistDialog.newInstance(song.getId(), this)
                        .show(requireActivity().getSupportFragmentManager(), null);
                ((MainActivity) requireActivity()).showInterstitialIfNeeded();
                break;
            case R.id.text_remove_ads:
            case R.id.btn_remove_ads:
                purchaseRemoveAds();
                break;
        }
    }

    /**
     * Opens the premium screen to remove ads.
     */
    private void purchaseRemoveAds() {
        startActivity(new Intent(getContext(), PremiumActivity.class));
    }

    /**
     * Adds or removes the current song in the favorites string and updates the icon. With "5,12,"
     * stored, song 12 matches ",12," and the string becomes "5,"; song 7 gives "5,12,7,"; with
     * nothing stored, song 7 gives "7,". count 1 means the song is now liked, 0 that it was
     * removed.
     */
    private void toggleFavorite() {
        int count = 1;
        if (PlayerState.queue.size() <= PlayerState.queuePosition || PlayerState.queuePosition < 0)
            return;
        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        String songId = song.getId() + ",";

        String favoriteSongs = mPrefs.getString("pref_list_favorites", "");

        if (!"".equals(favoriteSongs)) {
            if (("," + favoriteSongs).contains("," + songId)) {
                // replace removes every occurrence, so a duplicated id is dropped entirely.
                count = 0;
                // Matches whole ids only, so "12," does not hit the tail of "112,".
                songId = ("," + favoriteSongs).replace("," + songId, ",").substring(1);
            } else {
                songId = favoriteSongs + songId;
            }
        }
        if (count != 0) {
            likeButton.setImageResource(R.drawable.ic_btn_like_enable);
        } else {
            likeButton.setImageResource(R.drawable.ic_btn_like);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the main fragment is then refreshed so its lists reflect the change.
        mPrefs.edit().putString("pref_list_favorites", songId).apply();
        ((MainActivity) requireActivity()).refreshMainFragment();
    }

    /**
     * Public entry point for reloading the current song's lyrics; it returns early until the views
     * exist, and shows progress both here and in a parent PlaySongFragment before the load.
     */
    public void refreshLyrics() {
        if (lyricsProgressBar == null) {
            return;
        }
        if (PlayerState.queuePosition < 0 || PlayerState.queue.size() <= 0
                || PlayerState.queuePosition >= PlayerState.queue.size())
            return;
        lyricsProgressBar.setVisibility(View.VISIBLE);
        lyricsText.setVisibility(View.GONE);
        noLyricsView.setVisibility(View.GONE);
        searchLyricsButton.setVisibility(View.GONE);
        displayLyricsButton.setVisibility(View.GONE);
        Fragment fragment = getParentFragment();
        if (fragment instanceof PlaySongFragment) {
            ((PlaySongFragment) fragment).showLyricsProgress();
        }
        Song song = PlayerState.queue.get(PlayerState.queuePosition);
        // Loading runs off the main thread and results come back on the main thread, where the
        // lyric views are touched. An earlier load still running is disposed first, so only the
        // newest song's result updates the views.
        if (disposable != null)
            disposable.dispose();
        // song and fragment are captured now, so the result is applied for the song that was
        // requested.
        disposable = Observable.fromCallable(() -> loadLyrics(song)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onLyricsLoaded(fragment, song, b), e -> onLyricsError(e));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are loaded before the view exists, since initViews reads favorites through
        // them.
        mPrefs = MusicUtils.getDefaultPreferences(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // adsRemoved holds the premium status seen last; when it differs from the current status,
        // for example after returning from PremiumActivity, the value is updated and the
        // remove-ads button is hidden.
        if (adsRemoved.get() !=
                MyApplication.isPremiumUser()) {
            adsRemoved.set(MyApplication
                    .isPremiumUser());
            removeAdsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-syncs the rotation with PlayerState.isPaused each time the fragment becomes visible.
        updateAnimation(PlayerState.isPaused);
    }

    /**
     * Package-private so other classes in this package can sync the rotation with playback; paused
     * clears it, and playing restarts rotateAnimation from its start.
     */
    void updateAnimation(boolean paused) {
        // Nothing happens while mAdLoaded is set or before the views exist, for example when
        // called from onStart before the view is created again.
        if (!mAdLoaded && songBackground != null) {
            if (paused) {
                songBackground.clearAnimation();
            } else {
                songBackground.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityManager actManager = (ActivityManager) getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        totalMemory = memInfo.totalMem;
        DebugLog.log("zzz", "RAM "
                + totalMemory);
        // initViews must follow the memory read, because it calls refreshLyrics, which leads to
        // loadLyrics comparing totalMemory.
        initViews(view);
    }

    /**
     * Package-private way to set the art from outside this class; a null bitmap shows the music
     * icon instead. If it is called before the views exist, the resulting exception is caught and
     * printed, and the display stays unchanged.
     */
    void setThumbnail(Bitmap bitmap) {
        try {
            songThumb.setImageBitmap(null);
            if (bitmap != null) {
                musicIcon.setVisibility(View.INVISIBLE);
                songThumb.setVisibility(View.VISIBLE);
                songThumb.setImageBitmap(bitmap);
            } else {
                musicIcon.setVisibility(View.VISIBLE);
                songThumb.setVisibility(View.GONE);
            }
            if (!mAdLoaded) {
                onThumbnailReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike updateSongDisplay, this sets the icon both ways, and it falls back to unliked when
     * the position is outside the queue; before the views exist, the icon is left alone.
     */
    void refreshLikeButton() {
        if (PlayerState.queuePosition >= 0
                && PlayerState.queuePosition < PlayerState.queue.size()) {
            Song song = PlayerState.queue.get(PlayerState.queuePosition);
            String songId = song.getId() + ",";
            String favoriteSongs = mPrefs.getString("pref_list_favorites", "");
            if (likeButton != null) {
                // Matches whole ids only, as updateSongDisplay does.
                if (("," + favoriteSongs).contains("," + songId)) {
                    likeButton.setImageResource(R.drawable.ic_btn_like_enable);
                } else {
                    likeButton.setImageResource(R.drawable.ic_btn_like);
                }
            }
        } else if (likeButton != null) {
            likeButton.setImageResource(R.drawable.ic_btn_like);
        }
    }

    /**
     * Adds the equalizer over main_layout with a back-stack entry; the cast requires a
     * MainActivity host.
     */
    private void openEqualizer() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout, new EqualizerFragment())
                .addToBackStack(null).commit();
        ((MainActivity) getActivity()).showInterstitialIfNeeded();
    }

    /**
     * Builds a volume dialog for the music stream whose seek bar spans 0 to the stream's maximum
     * index, starting at the current one.
     */
    private void showVolumeDialog() {
        AudioManager audioManager = (AudioManager) requireActivity()
                .getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_change_volume, null);

        SeekBar seekBarVolume = v.findViewById(R.id.seek_bar_volume);
        seekBarVolume.setMax(maxVolume);
        seekBarVolume.setProgress(currentVolume);
        seekBarVolume
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Tracks the last applied position, so each change is turned into relative
                    // steps.
                    int lastProgress = currentVolume;

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // Moves the stream one step per unit of difference: going from 5 to 8
                        // issues three raises, from 8 to 6 two lowers, and equal values issue
                        // none. FLAG_REMOVE_SOUND_AND_VIBRATE suppresses sound and vibration for
                        // each step. Because fromUser is ignored, setProgress calls from the plus
                        // and minus buttons also change the volume.
                        if (progress > lastProgress) {
                            for (int i = 0; i < progress - lastProgress; i++) {
                                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                        AudioManager.ADJUST_RAISE,
                                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            }
                        } else {
                            for (int i = 0; i < lastProgress - progress; i++) {
                                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                        AudioManager.ADJUST_LOWER,
                                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            }
                        }

                        lastProgress = progress;
                    }
                });

        v.findViewById(R.id.btn_volume_up).setOnClickListener(
                v1 -> volumeUp(seekBarVolume, maxVolume, v1));
        v.findViewById(R.id.btn_volume_down).setOnClickListener(
                v1 -> volumeDown(seekBarVolume, v1));

        Dialog dialog = new AlertDialog.Builder(
                requireActivity(),
                R.style.AppCompatAlertDialogStyle)
                .setView(v)
                .create();
        // The dialog animation is applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();
    }

    /**
     * Steps the bar down by one, stopping at 0; the bar's listener then lowers the volume.
     */
    private static void volumeDown(SeekBar seekBarVolume, View v1) {
        int progress = seekBarVolume.getProgress();
        if (progress > 0) {
            seekBarVolume.setProgress(progress - 1);
        }
    }

    /**
     * Steps the bar up by one, capped at maxVolume; the bar's listener then raises the volume.
     */
    private static void volumeUp(SeekBar seekBarVolume, int maxVolume, View v1) {
        int progress = seekBarVolume.getProgress();
        if (progress < maxVolume) {
            seekBarVolume.setProgress(progress + 1);
        }
    }

    /**
     * Shows the empty-lyrics state and asks a parent PlaySongFragment to hide its lyrics dialog;
     * the search button appears only when remote config allows it, otherwise it keeps the hidden
     * state set by refreshLyrics.
     */
    private void showNoLyrics() {
        lyricsText.setVisibility(View.GONE);
        noLyricsView.setVisibility(View.VISIBLE);
        if (RemoteConfigHelper.isShowSearchLyrics()) {
            searchLyricsButton.setVisibility(View.VISIBLE);
        }
        displayLyricsButton.setVisibility(View.GONE);
        Fragment playDetailFragment = getParentFragment();
        if (playDetailFragment instanceof PlaySongFragment) {
            ((PlaySongFragment) playDetailFragment)
                    .hideLyricsDialog();
        }
    }

    /**
     * Premium status captured when the fragment instance is created; onResume compares the current
     * status against it.
     */
    protected final AtomicBoolean adsRemoved = new AtomicBoolean(MyApplication
            .isPremiumUser());
}
