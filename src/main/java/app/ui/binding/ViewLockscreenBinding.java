/*
 * Binds the view_lockscreen layout, whose root must be a RelativeLayout, to nineteen child views.
 * These are five playback buttons, song title, artist, thumbnail and background, date and time
 * text, slide-to-unlock parts, three grouping layouts, a foreground layout, the nativeAdHolder
 * frame and a mini visualizer view. An instance comes from inflate, which calls bind, or from bind
 * alone on an existing tree. bind fills all nineteen references or throws a NullPointerException
 * naming the first id it did not find. Several fields are renamed from their ids, so searching the
 * layout needs the id names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavan.musicplayer.visualizer.VisualizerMiniView;
import com.recorder.music.mp3.musicplayer.pro.R;

public final class ViewLockscreenBinding implements ViewBinding {
  /**
   * getRoot's return type is narrowed to RelativeLayout, so callers get RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Button fields come from btn_ ids with the prefix moved to a suffix: btn_next_song becomes
   * nextSongButton, btn_pre_song becomes preSongButton, and so on for play/pause, repeat and
   * shuffle.
   */
  @NonNull
  public final ImageView nextSongButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView preSongButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView shuffleButton;

  /**
   * The three ll_ ids map to ...Layout fields the same way, for example ll_datetime to
   * datetimeLayout and ll_slide_to_unlock to slideToUnlockLayout.
   */
  @NonNull
  public final LinearLayout datetimeLayout;

  @NonNull
  public final LinearLayout playbackControlLayout;

  @NonNull
  public final LinearLayout slideToUnlockLayout;

  /**
   * Bound from the id lockscreen_forground_layout. The field spells foreground in full, but the
   * id, the constructor parameter and the local in bind keep the id's spelling.
   */
  @NonNull
  public final RelativeLayout lockscreenForegroundLayout;

  /**
   * A FrameLayout reference bound from native_ad_holder; this binding only stores it and adds no
   * children.
   */
  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final ImageView slideRaw;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final TextView songArtist;

  /**
   * A FrameLayout, not an ImageView, bound from song_background; callers must treat it as a
   * container.
   */
  @NonNull
  public final FrameLayout songBackground;

  @NonNull
  public final ImageView songThumbnail;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  /**
   * A custom view type from a separate visualizer package. The layout must declare this class, or
   * a subclass, under visualizer_mini_view, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final VisualizerMiniView visualizerMiniView;

  private ViewLockscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnNextSong, @NonNull ImageView btnPlayPause,
      @NonNull ImageView btnPreSong, @NonNull ImageView btnRepeat,
      @NonNull ImageView btnShuffle, @NonNull LinearLayout llDatetime,
      @NonNull LinearLayout llPlaybackControl, @NonNull LinearLayout llSlideToUnlock,
      @NonNull RelativeLayout lockscreenForgroundLayout, @NonNull FrameLayout nativeAdHolder,
      @NonNull ImageView slideRaw, @NonNull TextView slideText,
      @NonNull TextView songArtist, @NonNull FrameLayout songBackground,
      @NonNull ImageView songThumbnail, @NonNull TextView songTitle,
      @NonNull TextView textDate, @NonNull TextView textTime,
      @NonNull VisualizerMiniView visualizerMiniView) {
    this.root = rootView;
    this.nextSongButton = btnNextSong;
    this.playPauseButton = btnPlayPause;
    this.preSongButton = btnPreSong;
    this.repeatButton = btnRepeat;
    this.shuffleButton = btnShuffle;
    this.datetimeLayout = llDatetime;
    this.playbackControlLayout = llPlaybackControl;
    this.slideToUnlockLayout = llSlideToUnlock;
    this.lockscreenForegroundLayout = lockscreenForgroundLayout;
    this.nativeAdHolder = nativeAdHolder;
    this.slideRaw = slideRaw;
    this.slideText = slideText;
    this.songArtist = songArtist;
    this.songBackground = songBackground;
    this.songThumbnail = songThumbnail;
    this.songTitle = songTitle;
    this.textDate = textDate;
    this.textTime = textTime;
    this.visualizerMiniView = visualizerMiniView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the RelativeLayout root itself. A
    // parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_lockscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockscreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it naming the failure. For example, if
    // song_title is missing, the fifteen lookups before it succeed, id holds R.id.song_title, and
    // control skips the return and reaches the throw.
    missingId: {
      id = R.id.btn_next_song;
      ImageView btnNextSong = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSong == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_pre_song;
      ImageView btnPreSong = ViewBindings.findChildViewById(rootView, id);
      if (btnPreSong == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageView btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.ll_datetime;
      LinearLayout llDatetime = ViewBindings.findChildViewById(rootView, id);
      if (llDatetime == null) {
        break missingId;
      }

      id = R.id.ll_playback_control;
      LinearLayout llPlaybackControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackControl == null) {
        break missingId;
      }

      id = R.id.ll_slide_to_unlock;
      LinearLayout llSlideToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llSlideToUnlock == null) {
        break missingId;
      }

      // The id keeps the forground spelling; the field assigned from it is
      // lockscreenForegroundLayout.
      id = R.id.lockscreen_forground_layout;
      RelativeLayout lockscreenForgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenForgroundLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.slide_raw;
      ImageView slideRaw = ViewBindings.findChildViewById(rootView, id);
      if (slideRaw == null) {
        break missingId;
      }

      id = R.id.slide_text;
      TextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_background;
      FrameLayout songBackground = ViewBindings.findChildViewById(rootView, id);
      if (songBackground == null) {
        break missingId;
      }

      id = R.id.song_thumbnail;
      ImageView songThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (songThumbnail == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.visualizer_mini_view;
      VisualizerMiniView visualizerMiniView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerMiniView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout's outermost
      // element to be a RelativeLayout, matching getRoot's return type.
      return new ViewLockscreenBinding((RelativeLayout) rootView, btnNextSong, btnPlayPause,
          btnPreSong, btnRepeat, btnShuffle, llDatetime, llPlaybackControl, llSlideToUnlock,
          lockscreenForgroundLayout, nativeAdHolder, slideRaw, slideText, songArtist, songBackground,
          songThumbnail, songTitle, textDate, textTime, visualizerMiniView);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
