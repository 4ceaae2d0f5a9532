/*
 * Turns fragment_widget_guide, a LinearLayout root, into a holder for a next button, a
 * CircleIndicator3 indicator, a toolbar and a ViewPager2. bind finds the four children by id in a
 * fixed order and throws at the first one missing. The holder only exposes the indicator and the
 * pager; it does nothing to connect them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind calls it only once all four children are non-null.
   */
  private FragmentWidgetGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull CircleIndicator3 indicator, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than the parent, and a given parent still supplies
    // layout params before the manual attach.
    View root = inflater.inflate(R.layout.fragment_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    // Lookups go btn_next, indicator, toolbar, view_pager; the first null stops the block with id
    // naming that view.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // FragmentWidgetBinding also looks up a toolbar id, but each bind searches only below its
      // own root, so the two lookups do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws here after the children
      // were found.
      return new FragmentWidgetGuideBinding((LinearLayout) rootView, btnNext, indicator, toolbar,
          viewPager);
    }
    // The exception text gives the full resource name, for example one ending in id/view_pager
    // when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
