/*
 * Wraps the main activity layout, whose root is a DrawerLayout, and gives callers typed references
 * to its views. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id and fails with the name of the first one missing. It also wraps two included
 * sub-layouts in their own binding classes. Instances come only from bind and hold nothing beyond
 * the view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, because bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Binding for an included layout, built by handing the found child view to that class's own
   * bind.
   */
  @NonNull
  public final DialogRateApp2Binding dialogRateApp;

  @NonNull
  public final DialogAppUsefulBinding dialogUseful;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout exitLayout;

  @NonNull
  public final FrameLayout layoutAdsBanner;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DialogRateApp2Binding dialogRateApp, @NonNull DialogAppUsefulBinding dialogUseful,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout exitLayout,
      @NonNull FrameLayout layoutAdsBanner, @NonNull FrameLayout mainLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.dialogRateApp = dialogRateApp;
    this.dialogUseful = dialogUseful;
    this.drawerLayout = drawerLayout;
    this.exitLayout = exitLayout;
    this.layoutAdsBanner = layoutAdsBanner;
    this.mainLayout = mainLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens separately below, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the resource of the view
    // that was not found.
    missingId: {
      id = R.id.dialog_rate_app;
      View dialogRateApp = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateApp == null) {
        break missingId;
      }
      DialogRateApp2Binding binding_dialogRateApp = DialogRateApp2Binding.bind(dialogRateApp);

      id = R.id.dialog_useful;
      View dialogUseful = ViewBindings.findChildViewById(rootView, id);
      if (dialogUseful == null) {
        break missingId;
      }
      DialogAppUsefulBinding binding_dialogUseful = DialogAppUsefulBinding.bind(dialogUseful);

      // Taken from the root rather than looked up. A root that is not a DrawerLayout throws
      // ClassCastException here, but only after both dialog views were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.exit_layout;
      FrameLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.layout_ads_banner;
      FrameLayout layoutAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBanner == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_dialogRateApp,
          binding_dialogUseful, drawerLayout, exitLayout, layoutAdsBanner, mainLayout, navView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
