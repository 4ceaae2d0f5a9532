/*
 * Gives typed access to the views of the timer dialog layout, looked up once instead of by
 * repeated id searches. Both inflate overloads build the layout and pass its root to bind. bind
 * finds five required child views by id and throws if any is absent. Only then does it call the
 * private constructor, so every instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dallavan.musicplayer.view.MySwitch;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTimerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddOne;

  @NonNull
  public final MySwitch btnEnableTimer;

  @NonNull
  public final ImageView btnRemoveOne;

  @NonNull
  public final AppCompatSeekBar seekBarTimer;

  @NonNull
  public final TextView textTimer;

  private DialogTimerContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddOne,
      @NonNull MySwitch btnEnableTimer, @NonNull ImageView btnRemoveOne,
      @NonNull AppCompatSeekBar seekBarTimer, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.btnAddOne = btnAddOne;
    this.btnEnableTimer = btnEnableTimer;
    this.btnRemoveOne = btnRemoveOne;
    this.seekBarTimer = seekBarTimer;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout params to apply, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still reads layout params from parent. The
    // attach is done by hand below, and only when requested, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_timer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_one;
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null when the id is not found.
      ImageView btnAddOne = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOne == null) {
        break missingId;
      }

      id = R.id.btn_enable_timer;
      MySwitch btnEnableTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableTimer == null) {
        break missingId;
      }

      id = R.id.btn_remove_one;
      ImageView btnRemoveOne = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveOne == null) {
        break missingId;
      }

      id = R.id.seek_bar_timer;
      AppCompatSeekBar seekBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTimer == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view error.
      return new DialogTimerContentBinding((LinearLayout) rootView, btnAddOne, btnEnableTimer,
          btnRemoveOne, seekBarTimer, textTimer);
    }
    // Only a break reaches this line, and id still holds the value assigned just before the failed
    // lookup. For example, if btn_remove_one is absent, the message ends with its resource name,
    // id/btn_remove_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
