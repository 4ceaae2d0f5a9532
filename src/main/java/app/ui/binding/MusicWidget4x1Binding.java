/*
 * Binds the music_widget_provider_layout layout to typed fields: seven ImageViews and two
 * TextViews under a LinearLayout root. inflate builds the view tree and hands it to bind, and bind
 * can also take a tree inflated elsewhere. bind checks all nine ids before it constructs anything,
 * so either every field is set or nothing is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class MusicWidget4x1Binding implements ViewBinding {
  /**
   * Kept private and returned from getRoot; it is the same view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Receives views that bind has already checked, and does no checking of its own.
   */
  private MusicWidget4x1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnNextSong,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicWidget4x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicWidget4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.music_widget_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicWidget4x1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // bind resolves the nine ids in order, and each lookup writes id first, so the block can break
    // out on a null and the code after it can name the missing view. With btn_next_song and
    // btn_pause present but btn_play absent, the remaining six lookups are skipped and the error
    // names btn_play.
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
      ImageView songThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (songThumbnail == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      return new MusicWidget4x1Binding((LinearLayout) rootView, btnNextSong, btnPause, btnPlay,
          btnPreSong, btnRepeat, btnShuffle, songArtist, songThumbnail, songTitle);
    }
    // Reached only by a break; turns the numeric id into its resource name, such as one ending in
    // id/song_title, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
