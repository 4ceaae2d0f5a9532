/*
 * Gives typed access to the twelve required views of the audiobooks fragment layout: app bar,
 * collapsing toolbar, toolbar, add and shuffle controls, song list, progress bar, texts, thumbnail
 * and mask. The inflate overloads create the layout and pass the root to bind. bind looks each
 * view up by id in a fixed order and fails on the first one missing. Callers get a fully populated
 * object only from bind, because the constructor is private and every field is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAudiobooksBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. It is the view a fragment would hand back as its
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnAdd;

  /**
   * Declared as a FrameLayout, not a button. Any FrameLayout carrying the btn_shuffle id satisfies
   * the lookup, and click handling goes on that container.
   */
  @NonNull
  public final FrameLayout btnShuffle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout layoutListSong;

  /**
   * Typed as a plain View, so whatever widget class the layout uses for the mask id is accepted
   * without a cast to a narrower type.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListSongs;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final ImageView thumbnailBackground;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. That guarantees the lookups ran and none of the
   * twelve references is null.
   */
  private FragmentAudiobooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnAdd,
      @NonNull FrameLayout btnShuffle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout layoutListSong, @NonNull View mask, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListSongs, @NonNull TextView textDetail, @NonNull TextView textEmpty,
      @NonNull ImageView thumbnailBackground, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.btnShuffle = btnShuffle;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutListSong = layoutListSong;
    this.mask = mask;
    this.progressBar = progressBar;
    this.rvListSongs = rvListSongs;
    this.textDetail = textDetail;
    this.textEmpty = textEmpty;
    this.thumbnailBackground = thumbnailBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then gets no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while parent still supplies layout
    // params. The manual addView below attaches only on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audiobooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobooksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup order sets which id is reported when several views are missing. For example, if
      // both btn_add and toolbar are absent, the error names btn_add because it is checked second.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      FrameLayout btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layout_list_song;
      FrameLayout layoutListSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutListSong == null) {
        break missingId;
      }

      id = R.id.mask;
      // The lookup is not restricted to one widget class. A mismatch between the declared type and
      // the actual view class would surface as a cast failure at this assignment.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_songs;
      RecyclerView rvListSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvListSongs == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.thumbnail_background;
      ImageView thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every lookup has passed. A root of another type
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentAudiobooksBinding((ConstraintLayout) rootView, appBarLayout, btnAdd,
          btnShuffle, collapsingToolbar, layoutListSong, mask, progressBar, rvListSongs, textDetail,
          textEmpty, thumbnailBackground, toolbar);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its resource
    // name, so the message reads, for instance, "Missing required view with ID: …:id/text_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
