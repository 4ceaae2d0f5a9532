/*
 * Binds the compact playback controls layout, whose root is a RelativeLayout rather than the
 * ConstraintLayout used by the screen bindings. inflate builds the tree and passes its root to
 * bind, which resolves ten required views in a fixed order and stores them as final fields. A view
 * that is not found ends bind with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavan.musicplayer.view.CircleImageView;
import com.recorder.music.mp3.musicplayer.pro.R;

public final class FragmentPlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNextSongPlayback;

  /**
   * Typed as LinearLayoutCompat, not ImageView, while ivPlayPausePlayback is a separate ImageView.
   * The two are distinct views, found by different ids.
   */
  @NonNull
  public final LinearLayoutCompat btnPlayPausePlayback;

  @NonNull
  public final ImageView btnPreSongPlayback;

  @NonNull
  public final ImageView ivPlayPausePlayback;

  @NonNull
  public final LinearLayoutCompat llPlaybackControl;

  @NonNull
  public final TextView playbackSongArtist;

  @NonNull
  public final CircleImageView playbackSongThumbnail;

  @NonNull
  public final TextView playbackSongTitle;

  @NonNull
  public final RelativeLayout songBackground;

  @NonNull
  public final ProgressBar songProgressNormal;

  /**
   * Called only from bind once all ten views are found. The argument order there must match this
   * signature, because neighbouring ImageView and LinearLayoutCompat parameters would accept each
   * other's values.
   */
  private FragmentPlaybackControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnNextSongPlayback,
      @NonNull LinearLayoutCompat btnPlayPausePlayback, @NonNull ImageView btnPreSongPlayback,
      @NonNull ImageView ivPlayPausePlayback, @NonNull LinearLayoutCompat llPlaybackControl,
      @NonNull TextView playbackSongArtist, @NonNull CircleImageView playbackSongThumbnail,
      @NonNull TextView playbackSongTitle, @NonNull RelativeLayout songBackground,
      @NonNull ProgressBar songProgressNormal) {
    this.rootView = rootView;
    this.btnNextSongPlayback = btnNextSongPlayback;
    this.btnPlayPausePlayback = btnPlayPausePlayback;
    this.btnPreSongPlayback = btnPreSongPlayback;
    this.ivPlayPausePlayback = ivPlayPausePlayback;
    this.llPlaybackControl = llPlaybackControl;
    this.playbackSongArtist = playbackSongArtist;
    this.playbackSongThumbnail = playbackSongThumbnail;
    this.playbackSongTitle = playbackSongTitle;
    this.songBackground = songBackground;
    this.songProgressNormal = songProgressNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use
    // RelativeLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root itself. Adding it to parent
    // afterwards keeps bind working on that root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackControlsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Worked case: with the first four views present and ll_playback_control absent, id ends as
    // R.id.ll_playback_control and the last five lookups never run.
    missingId: {
      id = R.id.btn_next_song_playback;
      ImageView btnNextSongPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSongPlayback == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_playback;
      LinearLayoutCompat btnPlayPausePlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPausePlayback == null) {
        break missingId;
      }

      id = R.id.btn_pre_song_playback;
      ImageView btnPreSongPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPreSongPlayback == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_playback;
      ImageView ivPlayPausePlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPausePlayback == null) {
        break missingId;
      }

      id = R.id.ll_playback_control;
      LinearLayoutCompat llPlaybackControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackControl == null) {
        break missingId;
      }

      id = R.id.playback_song_artist;
      TextView playbackSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (playbackSongArtist == null) {
        break missingId;
      }

      id = R.id.playback_song_thumbnail;
      CircleImageView playbackSongThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playbackSongThumbnail == null) {
        break missingId;
      }

      id = R.id.playback_song_title;
      TextView playbackSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (playbackSongTitle == null) {
        break missingId;
      }

      // The id name matches one in the playback binding, but here the view must be a
      // RelativeLayout. A different class in this layout throws ClassCastException at this
      // assignment.
      id = R.id.song_background;
      RelativeLayout songBackground = ViewBindings.findChildViewById(rootView, id);
      if (songBackground == null) {
        break missingId;
      }

      id = R.id.song_progress_normal;
      ProgressBar songProgressNormal = ViewBindings.findChildViewById(rootView, id);
      if (songProgressNormal == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. It runs only after
      // every child lookup has passed.
      return new FragmentPlaybackControlsBinding((RelativeLayout) rootView, btnNextSongPlayback,
          btnPlayPausePlayback, btnPreSongPlayback, ivPlayPausePlayback, llPlaybackControl,
          playbackSongArtist, playbackSongThumbnail, playbackSongTitle, songBackground,
          songProgressNormal);
    }
    // id is the last value assigned before the break, which is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
