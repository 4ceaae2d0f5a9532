/*
 * Binds the song-playing screen's layout. inflate creates the tree from fragment_play_song, and
 * bind resolves every required view under the RelativeLayout root into a public final field.
 * Lookups run in a fixed order and stop at the first absent id, which is reported by resource name
 * in a NullPointerException, so a returned binding has every field set. Two included sub-layouts
 * get their own binding objects, which callers reach through dialogLyrics and
 * playbackControlsLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Lớp Binding cho dữ liệu khi bắt đầu chạy bài hát.
 */
public final class FragmentPlaySongBinding implements ViewBinding {
  /**
   * Holds the same object as background, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNextSong;

  /**
   * A LinearLayoutCompat container, separate from the ivPlayPause image, which is found by its own
   * id.
   */
  @NonNull
  public final LinearLayoutCompat btnPlayPause;

  @NonNull
  public final ImageView btnPreSong;

  @NonNull
  public final ImageView btnTimer;

  @NonNull
  public final CircleIndicator3 circlePageIndicator;

  @NonNull
  public final DialogLyricsBinding dialogLyrics;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final LinearLayout playSongLayout;

  @NonNull
  public final FragmentPlaybackControlsBinding playbackControlsLayout;

  @NonNull
  public final SeekBar seekBarDuration;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentPlaySongBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView btnBack, @NonNull ImageView btnNextSong, @NonNull LinearLayoutCompat btnPlayPause,
      @NonNull ImageView btnPreSong, @NonNull ImageView btnTimer,
      @NonNull CircleIndicator3 circlePageIndicator, @NonNull DialogLyricsBinding dialogLyrics,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivRepeat, @NonNull ImageView ivShuffle,
      @NonNull LinearLayout playSongLayout,
      @NonNull FragmentPlaybackControlsBinding playbackControlsLayout,
      @NonNull SeekBar seekBarDuration, @NonNull TextView songArtist, @NonNull TextView songTitle,
      @NonNull TextView textCurrentDuration, @NonNull TextView textDuration,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.btnBack = btnBack;
    this.btnNextSong = btnNextSong;
    this.btnPlayPause = btnPlayPause;
    this.btnPreSong = btnPreSong;
    this.btnTimer = btnTimer;
    this.circlePageIndicator = circlePageIndicator;
    this.dialogLyrics = dialogLyrics;
    this.ivPlayPause = ivPlayPause;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.playSongLayout = playSongLayout;
    this.playbackControlsLayout = playbackControlsLayout;
    this.seekBarDuration = seekBarDuration;
    this.songArtist = songArtist;
    this.songTitle = songTitle;
    this.textCurrentDuration = textCurrentDuration;
    this.textDuration = textDuration;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout parameters to the inflated root. Attaching
    // happens afterwards through addView, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_play_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several views are absent. For
   * example, with both btn_back and view_pager missing, the message names btn_back.
   */
  @NonNull
  public static FragmentPlaySongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with a missing-view error.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.btn_back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next_song;
      ImageView btnNextSong = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSong == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      LinearLayoutCompat btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_pre_song;
      ImageView btnPreSong = ViewBindings.findChildViewById(rootView, id);
      if (btnPreSong == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      ImageView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.circle_page_indicator;
      CircleIndicator3 circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      // An included layout is first found as a plain View, then handed to its own binding's bind,
      // which resolves the children inside it.
      id = R.id.dialog_lyrics;
      View dialogLyrics = ViewBindings.findChildViewById(rootView, id);
      if (dialogLyrics == null) {
        break missingId;
      }
      DialogLyricsBinding binding_dialogLyrics = DialogLyricsBinding.bind(dialogLyrics);

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.iv_shuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.play_song_layout;
      LinearLayout playSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (playSongLayout == null) {
        break missingId;
      }

      id = R.id.playback_controls_layout;
      View playbackControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsLayout == null) {
        break missingId;
      }
      // Same pattern as the lyrics dialog: the found child becomes the root of the nested playback
      // controls binding.
      FragmentPlaybackControlsBinding binding_playbackControlsLayout = FragmentPlaybackControlsBinding.bind(playbackControlsLayout);

      id = R.id.seek_bar_duration;
      SeekBar seekBarDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDuration == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.text_current_duration;
      TextView textCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDuration == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so background and getRoot() return
      // one object.
      return new FragmentPlaySongBinding((RelativeLayout) rootView, background, btnBack, btnNextSong,
          btnPlayPause, btnPreSong, btnTimer, circlePageIndicator, binding_dialogLyrics, ivPlayPause,
          ivRepeat, ivShuffle, playSongLayout, binding_playbackControlsLayout, seekBarDuration,
          songArtist, songTitle, textCurrentDuration, textDuration, viewPager);
    }
    // Reached only through a break, while id still holds the identifier of the missing view;
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
