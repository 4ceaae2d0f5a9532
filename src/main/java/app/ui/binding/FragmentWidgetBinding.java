/*
 * Turns fragment_widget, a LinearLayout root, into a holder for a toolbar and four ImageFilterView
 * children with the ids widget_4x1, widget_4x2_1, widget_4x2_2 and widget_4x4. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the five ids in order,
 * builds the holder when all are present, and otherwise throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class FragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageFilterView widget4x1;

  /**
   * Field names drop the underscores: widget4x21 maps to widget_4x2_1 and widget4x22 to
   * widget_4x2_2, so only the last digit tells these two apart.
   */
  @NonNull
  public final ImageFilterView widget4x21;

  @NonNull
  public final ImageFilterView widget4x22;

  @NonNull
  public final ImageFilterView widget4x4;

  private FragmentWidgetBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageFilterView widget4x1, @NonNull ImageFilterView widget4x21,
      @NonNull ImageFilterView widget4x22, @NonNull ImageFilterView widget4x4) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.widget4x1 = widget4x1;
    this.widget4x21 = widget4x21;
    this.widget4x22 = widget4x22;
    this.widget4x4 = widget4x4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root rather than the parent, so bind below always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    // Five lookups run in field order; for example, if widget_4x1 and widget_4x4 are both missing,
    // only widget_4x1 is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget_4x1;
      ImageFilterView widget4x1 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1 == null) {
        break missingId;
      }

      // The id is set before each lookup, so after a break it still holds the id of the view that
      // failed.
      id = R.id.widget_4x2_1;
      ImageFilterView widget4x21 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x21 == null) {
        break missingId;
      }

      id = R.id.widget_4x2_2;
      ImageFilterView widget4x22 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x22 == null) {
        break missingId;
      }

      id = R.id.widget_4x4;
      ImageFilterView widget4x4 = ViewBindings.findChildViewById(rootView, id);
      if (widget4x4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new FragmentWidgetBinding((LinearLayout) rootView, toolbar, widget4x1, widget4x21,
          widget4x22, widget4x4);
    }
    // The message carries the package-qualified resource name, not the bare int, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
