/*
 * Binds the fragment_visuslizer layout, whose root must be a LinearLayout, to four views: a
 * TextView, an ImageView, a ConstraintLayout and a VisualizerFullView from a separate visualizer
 * package. inflate builds the layout and hands its root to bind. bind resolves the four ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavan.musicplayer.visualizer.VisualizerFullView;
import com.recorder.music.mp3.musicplayer.pro.R;

public final class FragmentVisualizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from btn_enable_visualizer but typed as a TextView, so only TextView methods are
   * available through it.
   */
  @NonNull
  public final TextView enableVisualizerButton;

  @NonNull
  public final ImageView wave;

  /**
   * Bound from layout_enable_visualizer.
   */
  @NonNull
  public final ConstraintLayout enableVisualizerLayout;

  /**
   * A custom view type: the layout must declare this class, or a subclass, under
   * visualizer_full_view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VisualizerFullView visualizerFull;

  private FragmentVisualizerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnableVisualizer, @NonNull ImageView imageWave,
      @NonNull ConstraintLayout layoutEnableVisualizer,
      @NonNull VisualizerFullView visualizerFullView) {
    this.root = rootView;
    this.enableVisualizerButton = btnEnableVisualizer;
    this.wave = imageWave;
    this.enableVisualizerLayout = layoutEnableVisualizer;
    this.visualizerFull = visualizerFullView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root. A parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_visuslizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if image_wave is missing, id holds R.id.image_wave when
    // control breaks out to the throw.
    missingId: {
      id = R.id.btn_enable_visualizer;
      TextView btnEnableVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableVisualizer == null) {
        break missingId;
      }

      id = R.id.image_wave;
      ImageView imageWave = ViewBindings.findChildViewById(rootView, id);
      if (imageWave == null) {
        break missingId;
      }

      id = R.id.layout_enable_visualizer;
      ConstraintLayout layoutEnableVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableVisualizer == null) {
        break missingId;
      }

      id = R.id.visualizer_full_view;
      VisualizerFullView visualizerFullView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerFullView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, matching getRoot's return
      // type.
      return new FragmentVisualizerBinding((LinearLayout) rootView, btnEnableVisualizer, imageWave,
          layoutEnableVisualizer, visualizerFullView);
    }
    // getResourceName maps the integer id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
