/*
 * Binds the fragment_main layout: a ConstraintLayout root with a Lottie animation view, two
 * AppCompatImageViews, a TabLayout, a LinearLayout and a ViewPager2. inflate creates the tree and
 * hands its root to bind. bind looks up the six children by ID in order, throws at the first
 * absent one, and otherwise passes them to the private constructor. Only views inside the given
 * root are searched, so the binding always describes that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnNav;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held as a plain LinearLayout; a view of another class under the toolbar ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnNav,
      @NonNull AppCompatImageView btnSearch, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNav = btnNav;
    this.btnSearch = btnSearch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root for bind. The parent only lends layout
    // params, and attachToParent triggers a manual addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If tab_layout is absent, id equals R.id.tab_layout when control breaks out, after
    // animation_view, btn_nav and btn_search were found.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      AppCompatImageView btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not a missing-view message.
      return new FragmentMainBinding((ConstraintLayout) rootView, animationView, btnNav, btnSearch,
          tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name, for example ending in
    // id/view_pager, so the message identifies which element the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
