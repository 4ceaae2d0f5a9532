/*
 * Gives typed access to the views of one album list item: title, artist, track count, thumbnail, a
 * detail background and a more button. The inflate overloads build the layout and call bind. bind
 * finds the required children and reuses the root as itemAlbum. The private constructor then
 * stores them all, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * The root ConstraintLayout returned by getRoot. It is the same object as itemAlbum.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final ImageView albumThumbnail;

  @NonNull
  public final TextView albumTitle;

  /**
   * A plain View, so the lookup accepts any widget class given the background_detail id.
   */
  @NonNull
  public final View backgroundDetail;

  @NonNull
  public final ImageView btnMore;

  /**
   * Points to the root itself, not to a child. Listeners or changes applied here affect the whole
   * item, exactly as through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemAlbum;

  @NonNull
  public final TextView numOfTrack;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumArtist,
      @NonNull ImageView albumThumbnail, @NonNull TextView albumTitle,
      @NonNull View backgroundDetail, @NonNull ImageView btnMore,
      @NonNull ConstraintLayout itemAlbum, @NonNull TextView numOfTrack) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumThumbnail = albumThumbnail;
    this.albumTitle = albumTitle;
    this.backgroundDetail = backgroundDetail;
    this.btnMore = btnMore;
    this.itemAlbum = itemAlbum;
    this.numOfTrack = numOfTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. For list items, the overload with a parent is
    // the one that applies the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, which
    // needs a non-null parent. Otherwise it stays detached for the caller to place.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.album_artist;
      // findChildViewById skips rootView and searches only its descendants. That is why the root's
      // own view cannot be found this way and is taken by a cast further down.
      TextView albumArtist = ViewBindings.findChildViewById(rootView, id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_thumbnail;
      ImageView albumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbnail == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.background_detail;
      View backgroundDetail = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDetail == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // Taken directly from rootView with no id lookup, so no id is checked for it. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before num_of_track is
      // searched.
      ConstraintLayout itemAlbum = (ConstraintLayout) rootView;

      id = R.id.num_of_track;
      TextView numOfTrack = ViewBindings.findChildViewById(rootView, id);
      if (numOfTrack == null) {
        break missingId;
      }

      // Both rootView and itemAlbum receive the same object, so the binding keeps two references
      // to one view.
      return new ItemAlbumBinding((ConstraintLayout) rootView, albumArtist, albumThumbnail,
          albumTitle, backgroundDetail, btnMore, itemAlbum, numOfTrack);
    }
    // Only a break reaches here. For example, a missing num_of_track yields a message ending in
    // id/num_of_track.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
