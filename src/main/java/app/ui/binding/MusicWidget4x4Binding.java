/*
 * Builds a typed holder for the same nine views as MusicWidget4x2Binding, but from a different
 * layout resource whose root is a RelativeLayout. inflate produces the view tree and defers to
 * bind. bind checks the views in field order and returns the holder only when all are present;
 * otherwise it throws, naming the first absent ID. Every field is final and set once, so a
 * constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class MusicWidget4x4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNextSong;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPreSong;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ImageView songThumbnail;

  @NonNull
  public final TextView songTitle;

  private MusicWidget4x4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNextSong,
      @NonNull ImageView btnPause, @NonNull ImageView btnPlay, @NonNull ImageView btnPreSong,
      @NonNull ImageView btnRepeat, @NonNull ImageView btnShuffle, @NonNull TextView songArtist,
      @NonNull ImageView songThumbnail, @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.btnNextSong = btnNextSong;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPreSong = btnPreSong;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.songArtist = songArtist;
    this.songThumbnail = songThumbnail;
    this.songTitle = songTitle;
  }

  /**
   * Narrows ViewBinding's root type to RelativeLayout, so callers get RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicWidget4x4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicWidget4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root rather than the
    // parent. Attaching is reproduced by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.music_widget_provider_layout_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicWidget4x4Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // id is declared outside this labeled block so the code after it can still read the last ID
    // tried. A break skips the return and lands on that error path.
    missingId: {
      id = R.id.btn_next_song;
      ImageView btnNextSong = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSong == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_thumbnail;
      // A view under song_thumbnail that is not an ImageView throws ClassCastException at this
      // assignment instead of being reported as missing.
      ImageView songThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (songThumbnail == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all nine IDs were found.
      return new MusicWidget4x4Binding((RelativeLayout) rootView, btnNextSong, btnPause, btnPlay,
          btnPreSong, btnRepeat, btnShuffle, songArtist, songThumbnail, songTitle);
    }
    // Example: a layout lacking only song_title passes the first eight checks and breaks with id
    // equal to R.id.song_title. The thrown message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
