/*
 * Binds the item_playlist layout, a RelativeLayout root holding two ImageViews and two TextViews.
 * bind looks up those four by ID and takes the root itself as itemPlaylist, so itemPlaylist and
 * getRoot() return the same object. inflate with a parent and attachToParent false gives the view
 * the parent's layout params but leaves adding it to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  /**
   * Same object as rootView. There is no lookup for it, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final RelativeLayout itemPlaylist;

  @NonNull
  public final TextView numOfSong;

  @NonNull
  public final ImageView playlistThumbnail;

  @NonNull
  public final TextView playlistTitle;

  private ItemPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMore,
      @NonNull RelativeLayout itemPlaylist, @NonNull TextView numOfSong,
      @NonNull ImageView playlistThumbnail, @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.itemPlaylist = itemPlaylist;
    this.numOfSong = numOfSong;
    this.playlistThumbnail = playlistThumbnail;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The cast sits inside the lookup sequence, so a root that is not a RelativeLayout throws
      // ClassCastException only once btn_more has been found. A missing btn_more is reported
      // first.
      RelativeLayout itemPlaylist = (RelativeLayout) rootView;

      id = R.id.num_of_song;
      TextView numOfSong = ViewBindings.findChildViewById(rootView, id);
      if (numOfSong == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail;
      ImageView playlistThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playlistThumbnail == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as itemPlaylist.
      return new ItemPlaylistBinding((RelativeLayout) rootView, btnMore, itemPlaylist, numOfSong,
          playlistThumbnail, playlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
