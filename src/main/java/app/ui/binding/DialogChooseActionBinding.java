/*
 * Gives typed access to the eleven action rows of the dialog_choose_action layout, so callers can
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each row id in a fixed order and builds the object only once all eleven are found. The
 * first missing id ends the lookup with a NullPointerException naming that id. Every field is
 * final, so a binding keeps pointing at the views of the one tree it was built from.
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

public final class DialogChooseActionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the inflated root to LinearLayout, so
   * the layout's outermost element must be one, or a ClassCastException is thrown there.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Field names drop the btn_ prefix of their ids: this one is bound from btn_add_to_audiobook,
   * and each other row maps the same way, such as btn_set_as_ringtone to setAsRingtone.
   */
  @NonNull
  public final LinearLayoutCompat addToAudiobook;

  @NonNull
  public final LinearLayoutCompat addToPlaylist;

  @NonNull
  public final LinearLayoutCompat addToQueue;

  @NonNull
  public final LinearLayoutCompat cut;

  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final LinearLayoutCompat details;

  @NonNull
  public final LinearLayoutCompat playNext;

  @NonNull
  public final LinearLayoutCompat removeAudiobook;

  @NonNull
  public final LinearLayoutCompat rename;

  @NonNull
  public final LinearLayoutCompat send;

  @NonNull
  public final LinearLayoutCompat setAsRingtone;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogChooseActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnAddToAudiobook,
      @NonNull LinearLayoutCompat btnAddToPlaylist,
      @NonNull LinearLayoutCompat btnAddToQueue, @NonNull LinearLayoutCompat btnCut,
      @NonNull LinearLayoutCompat btnDelete, @NonNull LinearLayoutCompat btnDetails,
      @NonNull LinearLayoutCompat btnPlayNext, @NonNull LinearLayoutCompat btnRemoveAudiobook,
      @NonNull LinearLayoutCompat btnRename, @NonNull LinearLayoutCompat btnSend,
      @NonNull LinearLayoutCompat btnSetAsRingtone) {
    this.root = rootView;
    this.addToAudiobook = btnAddToAudiobook;
    this.addToPlaylist = btnAddToPlaylist;
    this.addToQueue = btnAddToQueue;
    this.cut = btnCut;
    this.delete = btnDelete;
    this.details = btnDetails;
    this.playNext = btnPlayNext;
    this.removeAudiobook = btnRemoveAudiobook;
    this.rename = btnRename;
    this.send = btnSend;
    this.setAsRingtone = btnSetAsRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChooseActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout params.
    // Attaching is done by hand below because the inflater returns the parent, not the layout's
    // root, when it attaches itself.
    View root = inflater.inflate(R.layout.dialog_choose_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseActionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after any break, it still holds the id that
    // failed. For example, if btn_cut is absent, the four rows before it are found, id is
    // R.id.btn_cut, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.btn_add_to_audiobook;
      LinearLayoutCompat btnAddToAudiobook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToAudiobook == null) {
        break missingId;
      }

      id = R.id.btn_add_to_playlist;
      LinearLayoutCompat btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_queue;
      LinearLayoutCompat btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_cut;
      LinearLayoutCompat btnCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCut == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_details;
      LinearLayoutCompat btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_play_next;
      LinearLayoutCompat btnPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = R.id.btn_remove_audiobook;
      LinearLayoutCompat btnRemoveAudiobook = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAudiobook == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      LinearLayoutCompat btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayoutCompat btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_as_ringtone;
      LinearLayoutCompat btnSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsRingtone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no constructor argument is null.
      return new DialogChooseActionBinding((LinearLayout) rootView, btnAddToAudiobook,
          btnAddToPlaylist, btnAddToQueue, btnCut, btnDelete, btnDetails, btnPlayNext,
          btnRemoveAudiobook, btnRename, btnSend, btnSetAsRingtone);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // something like id/btn_cut rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
