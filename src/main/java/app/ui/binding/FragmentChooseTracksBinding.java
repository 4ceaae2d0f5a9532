/*
 * Gives typed access to the eight required views of the choose-tracks fragment layout. These
 * include a song list, a loading area with progress bar, a select-all row with its radio button, a
 * no-item text, a choose control and a toolbar. The inflate overloads build the layout and send
 * the root to bind. bind resolves every id and stops at the first that is missing. An object
 * exists only after all lookups succeed, since construction is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView used as the choose control. Its type is TextView, not Button, so code that needs a
   * Button must not cast it.
   */
  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The radio button inside the select-all row. It is a separate view from selectAll, and each has
   * its own id and lookup.
   */
  @NonNull
  public final AppCompatRadioButton rbSelectAll;

  @NonNull
  public final RecyclerView rvListSongs;

  /**
   * The LinearLayout with id select_all, distinct from rbSelectAll. Listeners set on one are not
   * set on the other.
   */
  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final TextView textNoItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor. It only stores references, so every null check has already happened in
   * bind.
   */
  private FragmentChooseTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChoose, @NonNull LinearLayout layoutLoading,
      @NonNull ProgressBar progressBar, @NonNull AppCompatRadioButton rbSelectAll,
      @NonNull RecyclerView rvListSongs, @NonNull LinearLayout selectAll,
      @NonNull TextView textNoItem, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.rbSelectAll = rbSelectAll;
    this.rvListSongs = rvListSongs;
    this.selectAll = selectAll;
    this.textNoItem = textNoItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has default layout params until placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent, if given, still provides layout params, and
    // addView below attaches only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_choose_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTracksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_choose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress_bar id also appears in other layouts, but this lookup searches only below
      // this rootView, so it cannot pick up a view from another screen.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_select_all;
      AppCompatRadioButton rbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_list_songs;
      RecyclerView rvListSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvListSongs == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.text_no_item;
      TextView textNoItem = ViewBindings.findChildViewById(rootView, id);
      if (textNoItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout gives ClassCastException
      // here, after all eight lookups have passed.
      return new FragmentChooseTracksBinding((ConstraintLayout) rootView, btnChoose, layoutLoading,
          progressBar, rbSelectAll, rvListSongs, selectAll, textNoItem, toolbar);
    }
    // Only a break leads here. id holds the last value set before the failed lookup, so a missing
    // text_no_item, for example, produces a message ending in id/text_no_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
