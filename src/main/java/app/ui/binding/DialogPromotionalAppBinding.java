/*
 * Turns dialog_promotional_app, rooted in a ConstraintLayout, into a holder for an app card (icon,
 * title, description), close and download controls, the app_info container, and the root once more
 * as layoutOutSite. bind finds six children by id in a fixed order and throws at the first one
 * missing. The seventh reference is not looked up; it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class DialogPromotionalAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDes;

  @NonNull
  public final ImageFilterView appIcon;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnDownload;

  /**
   * Refers to the same object as rootView; being public, it gives callers a second handle on the
   * root besides getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutOutSite;

  private DialogPromotionalAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appDes, @NonNull ImageFilterView appIcon,
      @NonNull ConstraintLayout appInfo, @NonNull TextView appTitle,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnDownload,
      @NonNull ConstraintLayout layoutOutSite) {
    this.rootView = rootView;
    this.appDes = appDes;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appTitle = appTitle;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.layoutOutSite = layoutOutSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionalAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionalAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, whose layout params come from the parent when one
    // is given; the attach flag is applied by hand after.
    View root = inflater.inflate(R.layout.dialog_promotional_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionalAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    // The six lookups run in field order, and the first null ends the block with id still holding
    // that view's id.
    missingId: {
      id = R.id.app_des;
      TextView appDes = ViewBindings.findChildViewById(rootView, id);
      if (appDes == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageFilterView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // findViewById on each child searches its whole subtree, so the title, icon and description
      // lookups succeed whether those views sit directly under the root or inside app_info.
      id = R.id.app_info;
      ConstraintLayout appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, because findChildViewById searches only
      // below the root and would never return it.
      ConstraintLayout layoutOutSite = (ConstraintLayout) rootView;

      // The same root object is passed twice, once as rootView and once as layoutOutSite.
      return new DialogPromotionalAppBinding((ConstraintLayout) rootView, appDes, appIcon, appInfo,
          appTitle, btnClose, btnDownload, layoutOutSite);
    }
    // Reached only by a break, so id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
