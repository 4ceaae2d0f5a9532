/*
 * Gives typed access to the views of one selectable song row: title, artist, duration, a position
 * text in its own container, a detail group and a radio button. The inflate overloads build the
 * layout and call bind. bind takes the root as itemSong and then finds seven required children by
 * id. The private constructor stores them once all are found, so every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseSongBinding implements ViewBinding {
  /**
   * The root RelativeLayout returned by getRoot. It is the same object as itemSong.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The row's root view, not a child. Changes made through it apply to the whole row.
   */
  @NonNull
  public final RelativeLayout itemSong;

  @NonNull
  public final FrameLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutSongDetail;

  /**
   * An AppCompatRadioButton, the selection control for this row. Its checked state is whatever
   * callers set, since nothing here reads or changes it.
   */
  @NonNull
  public final AppCompatRadioButton rbSelect;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textPosition;

  private ItemChooseSongBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemSong,
      @NonNull FrameLayout layoutPosition, @NonNull LinearLayout layoutSongDetail,
      @NonNull AppCompatRadioButton rbSelect, @NonNull TextView songArtist,
      @NonNull TextView songDuration, @NonNull TextView songTitle, @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.itemSong = itemSong;
    this.layoutPosition = layoutPosition;
    this.layoutSongDetail = layoutSongDetail;
    this.rbSelect = rbSelect;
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
  public static ItemChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent still provides layout params, and addView attaches only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first, before any id is assigned. A root that is not a RelativeLayout throws
      // ClassCastException at once, and the missing-view path below is never reached with id
      // unset, because every break follows an assignment.
      RelativeLayout itemSong = (RelativeLayout) rootView;

      id = R.id.layout_position;
      // findChildViewById searches only the descendants of rootView and returns null when
      // layout_position is absent, which triggers the break.
      FrameLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_song_detail;
      LinearLayout layoutSongDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongDetail == null) {
        break missingId;
      }

      id = R.id.rb_select;
      AppCompatRadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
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

      // rootView and itemSong receive the same object, so both fields refer to one view.
      return new ItemChooseSongBinding((RelativeLayout) rootView, itemSong, layoutPosition,
          layoutSongDetail, rbSelect, songArtist, songDuration, songTitle, textPosition);
    }
    // Only a break reaches here. For example, if song_duration is missing, id still holds its
    // value and the message ends with id/song_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
