/*
 * Wraps an inflated dialog_rate_app_2 view tree and keeps its root and two buttons as fields. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and hand the
 * root to bind. bind finds btn_later and then btn_rate by id. The first one that is absent ends
 * construction with an exception naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Holds the views of dialog_rate_app_2, the rate-the-app overlay that activity_main includes: a FrameLayout root and
 * two required TextView buttons.
 */
public final class DialogRateApp2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRate;

  private DialogRateApp2Binding(@NonNull FrameLayout rootView, @NonNull TextView btnLater,
      @NonNull TextView btnRate) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateApp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateApp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the layout's root comes back; the parent is
    // joined by hand below. That means parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_app_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateApp2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogRateApp2Binding((FrameLayout) rootView, btnLater, btnRate);
    }
    // id keeps the value of the last lookup attempted, which is the one that failed. For example,
    // it is btn_later when the first lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
