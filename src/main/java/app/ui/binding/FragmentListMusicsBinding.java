/*
 * Binds the fragment_list_musics layout: a RelativeLayout root holding two ImageViews, two
 * LinearLayouts, a RecyclerView and two TextViews. inflate creates the tree and passes its root to
 * bind. bind finds the seven children by ID in a fixed order, throws at the first one absent, and
 * otherwise hands them to the private constructor. All fields are final and set once, so the
 * binding stays tied to the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListMusicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rvListSongs;

  @NonNull
  public final TextView textNoItem;

  @NonNull
  public final TextView tvShuffle;

  private FragmentListMusicsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSort,
      @NonNull ImageView ivShuffle, @NonNull LinearLayout layoutSort,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rvListSongs,
      @NonNull TextView textNoItem, @NonNull TextView tvShuffle) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.ivShuffle = ivShuffle;
    this.layoutSort = layoutSort;
    this.loadingLayout = loadingLayout;
    this.rvListSongs = rvListSongs;
    this.textNoItem = textNoItem;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's root. The parent, if any, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_list_musics, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMusicsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup leaves id at the view just searched and jumps past the return to the throw.
    // With loading_layout missing, btn_sort through layout_sort have already been found and the
    // error names loading_layout.
    missingId: {
      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.iv_shuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_songs;
      // The result is held as a RecyclerView, so a view of another class under this ID fails here
      // with ClassCastException.
      RecyclerView rvListSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvListSongs == null) {
        break missingId;
      }

      id = R.id.text_no_item;
      TextView textNoItem = ViewBindings.findChildViewById(rootView, id);
      if (textNoItem == null) {
        break missingId;
      }

      id = R.id.tv_shuffle;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even when every child was found.
      return new FragmentListMusicsBinding((RelativeLayout) rootView, btnSort, ivShuffle, layoutSort,
          loadingLayout, rvListSongs, textNoItem, tvShuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
