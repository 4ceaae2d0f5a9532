/*
 * Inflates or binds the splash layout and exposes its six required child views as final fields
 * beside the ConstraintLayout root. Both inflate overloads end in bind, which checks the views in
 * a fixed order and builds the holder only when all of them are found. The first absent view stops
 * the search and becomes the message of a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hdAudio;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout loadingAdsLayout;

  @NonNull
  public final ProgressBar loadingIndicatorView;

  @NonNull
  public final TextView textContainAds;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so each field is
   * set once and never holds null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hdAudio,
      @NonNull ImageView icMusic, @NonNull ImageView ivBackground,
      @NonNull LinearLayout loadingAdsLayout, @NonNull ProgressBar loadingIndicatorView,
      @NonNull TextView textContainAds) {
    this.rootView = rootView;
    this.hdAudio = hdAudio;
    this.icMusic = icMusic;
    this.ivBackground = ivBackground;
    this.loadingAdsLayout = loadingAdsLayout;
    this.loadingIndicatorView = loadingIndicatorView;
    this.textContainAds = textContainAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root in the resource are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Worked case: if hd_audio is found but ic_music is not, id is left at R.id.ic_music, the
    // remaining four lookups are skipped, and the message carries that resource's name.
    missingId: {
      id = R.id.hd_audio;
      TextView hdAudio = ViewBindings.findChildViewById(rootView, id);
      if (hdAudio == null) {
        break missingId;
      }

      id = R.id.ic_music;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loading_ads_layout;
      LinearLayout loadingAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdsLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      ProgressBar loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.text_contain_ads;
      TextView textContainAds = ViewBindings.findChildViewById(rootView, id);
      if (textContainAds == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, hdAudio, icMusic, ivBackground,
          loadingAdsLayout, loadingIndicatorView, textContainAds);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
