/*
 * Holds the views of the action-chooser dialog layout: its root LinearLayout and six
 * LinearLayoutCompat action rows. Both inflate methods end in bind, which looks up every row by id
 * and throws if any is absent, so an instance never carries a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class ChooseActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddToQueue;

  @NonNull
  public final LinearLayoutCompat btnChangeAlbumArt;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final LinearLayoutCompat btnPlayNext;

  @NonNull
  public final LinearLayoutCompat btnRename;

  @NonNull
  public final LinearLayoutCompat btnShuffle;

  /**
   * Private, so bind is the only path to an instance and every field stays non-null.
   */
  private ChooseActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnAddToQueue, @NonNull LinearLayoutCompat btnChangeAlbumArt,
      @NonNull LinearLayoutCompat btnDelete, @NonNull LinearLayoutCompat btnPlayNext,
      @NonNull LinearLayoutCompat btnRename, @NonNull LinearLayoutCompat btnShuffle) {
    this.rootView = rootView;
    this.btnAddToQueue = btnAddToQueue;
    this.btnChangeAlbumArt = btnChangeAlbumArt;
    this.btnDelete = btnDelete;
    this.btnPlayNext = btnPlayNext;
    this.btnRename = btnRename;
    this.btnShuffle = btnShuffle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_choose_action_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseActionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order shown and stop at the first miss, jumping out with id still set.
    // For example, if btn_delete is absent, the two rows before it are found, id stays
    // R.id.btn_delete, and the message ends with id/btn_delete.
    missingId: {
      id = R.id.btn_add_to_queue;
      LinearLayoutCompat btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_change_album_art;
      LinearLayoutCompat btnChangeAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAlbumArt == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_play_next;
      LinearLayoutCompat btnPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      LinearLayoutCompat btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      LinearLayoutCompat btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ChooseActionDialogBinding((LinearLayout) rootView, btnAddToQueue, btnChangeAlbumArt,
          btnDelete, btnPlayNext, btnRename, btnShuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
