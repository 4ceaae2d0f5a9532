/*
 * Turns dialog_lyrics, a LinearLayout-rooted dialog, into a holder for its close button, progress
 * bar, scroll view, and title and lyrics texts. Both inflate paths go through bind, which checks
 * each required child in a fixed order and stops at the first one missing. Once construction
 * succeeds, every public field is non-null, so callers need no null checks on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class DialogLyricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ProgressBar progressBarLyrics;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and a holder exists only after all five lookups have
   * succeeded.
   */
  private DialogLyricsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull ProgressBar progressBarLyrics, @NonNull ScrollView scrollView,
      @NonNull TextView tvLyrics, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.progressBarLyrics = progressBarLyrics;
    this.scrollView = scrollView;
    this.tvLyrics = tvLyrics;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent; a non-null parent still
    // shapes its layout params before the optional manual attach.
    View root = inflater.inflate(R.layout.dialog_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    // id is declared outside the labelled block so that the failure path can still read the id
    // that was not found.
    missingId: {
      // Lookups run in this order, so the error names only the first missing id; with btn_close
      // and tv_title both absent, the message names btn_close.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_lyrics;
      ProgressBar progressBarLyrics = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLyrics == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLyricsBinding((LinearLayout) rootView, btnClose, progressBarLyrics,
          scrollView, tvLyrics, tvTitle);
    }
    // getResourceName turns the int id into its package-qualified id/entry name, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
