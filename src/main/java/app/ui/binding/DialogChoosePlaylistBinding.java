/*
 * Binds the dialog_choose_playlist layout, whose root must be a LinearLayout, to two typed views:
 * a row bound from create_new and a RecyclerView bound from rv_playlist. inflate builds the layout
 * and passes its root to bind, and bind throws a NullPointerException naming the first of the two
 * ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class DialogChoosePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the create_new id, so the field name differs from the id a layout search would use.
   */
  @NonNull
  public final LinearLayout createPlaylist;

  /**
   * Bound from rv_playlist.
   */
  @NonNull
  public final RecyclerView playlistList;

  private DialogChoosePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createNew, @NonNull RecyclerView rvPlaylist) {
    this.root = rootView;
    this.createPlaylist = createNew;
    this.playlistList = rvPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChoosePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attaching, when
    // asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_choose_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run create_new, then rv_playlist, so when both are absent the message names
    // create_new.
    missingId: {
      id = R.id.create_new;
      LinearLayout createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.rv_playlist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      return new DialogChoosePlaylistBinding((LinearLayout) rootView, createNew, rvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
