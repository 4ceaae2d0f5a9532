/*
 * Wraps the playback screen layout: inflate builds the view tree from its resource, and bind
 * resolves nineteen required child views under a ConstraintLayout root into final public fields.
 * Lookups run in a fixed order and stop at the first view not found. That view's id is turned into
 * a resource name for a NullPointerException. The holder keeps no state beyond these references,
 * so binding the same root twice creates a second holder that points at the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavan.musicplayer.view.CircleImageView;
import com.recorder.music.mp3.musicplayer.pro.R;

public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddToPlaylist;

  @NonNull
  public final ImageView btnDisplayLyrics;

  @NonNull
  public final ImageView btnEqualizer;

  @NonNull
  public final ImageView btnLike;

  /**
   * Declared as TextView, unlike most btn fields. Field types follow the layout's actual widget
   * classes, and changing one here without changing the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnLyrics;

  @NonNull
  public final ImageView btnRemoveAds;

  @NonNull
  public final TextView btnSearchLyrics;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnVolume;

  /**
   * icMusic and songThumb use the CircleImageView type. bind's lookup is generic, so the type
   * comes from the local declaration and is checked when the result is assigned.
   */
  @NonNull
  public final CircleImageView icMusic;

  @NonNull
  public final RelativeLayout layoutLyrics;

  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final ProgressBar progressBarLoadLyrics;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout songBackground;

  @NonNull
  public final CircleImageView songThumb;

  @NonNull
  public final TextView textRemoveAds;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvNoLyrics;

  /**
   * Parameter order must match the argument order in bind. Several neighbours share a type, so a
   * swap would compile but wire the wrong views.
   */
  private FragmentPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddToPlaylist, @NonNull ImageView btnDisplayLyrics,
      @NonNull ImageView btnEqualizer, @NonNull ImageView btnLike, @NonNull TextView btnLyrics,
      @NonNull ImageView btnRemoveAds, @NonNull TextView btnSearchLyrics,
      @NonNull ImageView btnShare, @NonNull ImageView btnVolume, @NonNull CircleImageView icMusic,
      @NonNull RelativeLayout layoutLyrics, @NonNull FrameLayout nativeAdHolder,
      @NonNull ProgressBar progressBarLoadLyrics, @NonNull ScrollView scrollView,
      @NonNull FrameLayout songBackground, @NonNull CircleImageView songThumb,
      @NonNull TextView textRemoveAds, @NonNull TextView tvLyrics, @NonNull TextView tvNoLyrics) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnDisplayLyrics = btnDisplayLyrics;
    this.btnEqualizer = btnEqualizer;
    this.btnLike = btnLike;
    this.btnLyrics = btnLyrics;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSearchLyrics = btnSearchLyrics;
    this.btnShare = btnShare;
    this.btnVolume = btnVolume;
    this.icMusic = icMusic;
    this.layoutLyrics = layoutLyrics;
    this.nativeAdHolder = nativeAdHolder;
    this.progressBarLoadLyrics = progressBarLoadLyrics;
    this.scrollView = scrollView;
    this.songBackground = songBackground;
    this.songThumb = songThumb;
    this.textRemoveAds = textRemoveAds;
    this.tvLyrics = tvLyrics;
    this.tvNoLyrics = tvNoLyrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added by hand after inflation, so
    // bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // There are nineteen lookups in this order, and the first null breaks out. If
    // btn_add_to_playlist is present but btn_display_lyrics is absent, id stays at
    // R.id.btn_display_lyrics and the message names it, even if later views are also missing.
    missingId: {
      id = R.id.btn_add_to_playlist;
      ImageView btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_display_lyrics;
      ImageView btnDisplayLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayLyrics == null) {
        break missingId;
      }

      id = R.id.btn_equalizer;
      ImageView btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_lyrics;
      TextView btnLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnLyrics == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      ImageView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_search_lyrics;
      TextView btnSearchLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchLyrics == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      // The same id is read in the splash binding as a plain ImageView. The resource id is shared,
      // but each binding searches only its own root and casts to its own type.
      id = R.id.ic_music;
      CircleImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.layout_lyrics;
      RelativeLayout layoutLyrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyrics == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar_load_lyrics;
      ProgressBar progressBarLoadLyrics = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadLyrics == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // song_background is a FrameLayout here, while the controls binding reads an id of the same
      // name as a RelativeLayout. The widget type belongs to the layout, not to the id.
      id = R.id.song_background;
      FrameLayout songBackground = ViewBindings.findChildViewById(rootView, id);
      if (songBackground == null) {
        break missingId;
      }

      id = R.id.song_thumb;
      CircleImageView songThumb = ViewBindings.findChildViewById(rootView, id);
      if (songThumb == null) {
        break missingId;
      }

      id = R.id.text_remove_ads;
      TextView textRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_no_lyrics;
      TextView tvNoLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLyrics == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups have succeeded. A layout
      // whose root changes type fails here with ClassCastException.
      return new FragmentPlaybackBinding((ConstraintLayout) rootView, btnAddToPlaylist,
          btnDisplayLyrics, btnEqualizer, btnLike, btnLyrics, btnRemoveAds, btnSearchLyrics,
          btnShare, btnVolume, icMusic, layoutLyrics, nativeAdHolder, progressBarLoadLyrics,
          scrollView, songBackground, songThumb, textRemoveAds, tvLyrics, tvNoLyrics);
    }
    // This line is reached only through a break, so id always holds the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
