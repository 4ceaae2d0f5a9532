/*
 * Binds the item_playlist_only_title layout, a LinearLayoutCompat root holding one TextView found
 * by ID. bind returns a binding that holds the root under both getRoot() and itemPlaylist, or
 * throws naming playlist_title when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlaylistOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemPlaylist;

  @NonNull
  public final TextView playlistTitle;

  private ItemPlaylistOnlyTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemPlaylist, @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.itemPlaylist = itemPlaylist;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root comes back for bind. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistOnlyTitleBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the playlist item.
    LinearLayoutCompat itemPlaylist = (LinearLayoutCompat) rootView;

    // Because the root was cast before any lookup, a root of another type fails with
    // ClassCastException before playlist_title is ever searched.
    int id;
    missingId: {
      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      // rootView and itemPlaylist passed here are one and the same object.
      return new ItemPlaylistOnlyTitleBinding((LinearLayoutCompat) rootView, itemPlaylist,
          playlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
