/*
 * Turns home_content_layout, whose root is a MySlidingUpPanelLayout, into a holder for
 * content_layout, dragView and home_content_layout, plus the root again as slidingLayout. bind
 * finds the three children by id in order and throws at the first one missing. The root itself is
 * never looked up, only cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallavan.musicplayer.view.MySlidingUpPanelLayout;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentLayoutBinding implements ViewBinding {
  @NonNull
  private final MySlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final RelativeLayout homeContentLayout;

  /**
   * Refers to the same object as rootView; it is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final MySlidingUpPanelLayout slidingLayout;

  private HomeContentLayoutBinding(@NonNull MySlidingUpPanelLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout dragView,
      @NonNull RelativeLayout homeContentLayout, @NonNull MySlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dragView = dragView;
    this.homeContentLayout = homeContentLayout;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public MySlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, so bind receives the sliding
    // layout itself.
    View root = inflater.inflate(R.layout.home_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This resource id is written in camel case, so R.id.dragView keeps that spelling while the
      // others use underscores.
      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // This id matches the layout's name but is looked up below the root, so the RelativeLayout
      // found is a descendant, not the root.
      id = R.id.home_content_layout;
      RelativeLayout homeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeContentLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below it;
      // a root of another type throws ClassCastException.
      MySlidingUpPanelLayout slidingLayout = (MySlidingUpPanelLayout) rootView;

      // The same root object fills both rootView and slidingLayout.
      return new HomeContentLayoutBinding((MySlidingUpPanelLayout) rootView, contentLayout,
          dragView, homeContentLayout, slidingLayout);
    }
    // Reached only after a break, with id holding the first of the three ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
