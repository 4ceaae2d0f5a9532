/*
 * Binds the dialog_buy_pro layout to typed view references. Either inflate path turns the layout
 * into a view tree and passes its root to bind. bind looks up the one button by ID and returns a
 * holder with final fields, or throws an exception naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class BuyProDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoPremium;

  private BuyProDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoPremium) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding the view to it. The add, when asked for, happens just below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyProDialogBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_go_premium;
      TextView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BuyProDialogBinding((LinearLayout) rootView, btnGoPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
