/*
 * Binds the item_song layout: a RelativeLayout root holding a WaveBar, a FrameLayout, a
 * LinearLayout, an ImageView and four TextViews. inflate creates the tree, and bind finds those
 * eight views by ID and takes the root itself as itemSong. It then passes all of them to the
 * private constructor. The first absent ID stops bind with an exception naming it, and getRoot()
 * and itemSong return the same object.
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

import com.dallavan.musicplayer.view.WaveBar;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a WaveBar; a view under ic_selected of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WaveBar icSelected;

  /**
   * Not looked up by ID. bind assigns the root here, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout itemSong;

  @NonNull
  public final FrameLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutSongDetail;

  @NonNull
  public final ImageView moreAction;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textPosition;

  private ItemSongBinding(@NonNull RelativeLayout rootView, @NonNull WaveBar icSelected,
      @NonNull RelativeLayout itemSong, @NonNull FrameLayout layoutPosition,
      @NonNull LinearLayout layoutSongDetail, @NonNull ImageView moreAction,
      @NonNull TextView songArtist, @NonNull TextView songDuration, @NonNull TextView songTitle,
      @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.icSelected = icSelected;
    this.itemSong = itemSong;
    this.layoutPosition = layoutPosition;
    this.layoutSongDetail = layoutSongDetail;
    this.moreAction = moreAction;
    this.songArtist = songArtist;
    this.songDuration = songDuration;
    this.songTitle = songTitle;
    this.textPosition = textPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root for bind, while a given parent still supplies layout
    // params. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If song_title is missing, id holds R.id.song_title when the break runs. By then ic_selected,
    // layout_position, layout_song_detail, more_action, song_artist and song_duration have all
    // been found.
    missingId: {
      id = R.id.ic_selected;
      WaveBar icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      // The cast comes after ic_selected is found, so a missing ic_selected is reported ahead of a
      // root of the wrong type.
      RelativeLayout itemSong = (RelativeLayout) rootView;

      id = R.id.layout_position;
      FrameLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_song_detail;
      LinearLayout layoutSongDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongDetail == null) {
        break missingId;
      }

      id = R.id.more_action;
      ImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_duration;
      TextView songDuration = ViewBindings.findChildViewById(rootView, id);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // rootView and itemSong are the same object passed twice.
      return new ItemSongBinding((RelativeLayout) rootView, icSelected, itemSong, layoutPosition,
          layoutSongDetail, moreAction, songArtist, songDuration, songTitle, textPosition);
    }
    // The ID is turned into its full resource name, for example ending in id/song_title, before
    // being thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
