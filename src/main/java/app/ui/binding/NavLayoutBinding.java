/*
 * Gives typed access to the nav_layout views: a LinearLayout root holding an album LinearLayout,
 * an appName TextView, twelve LinearLayoutCompat navigation entries and the TextViews numOfAlbum,
 * numOfArtist and numOfSong. The two inflate overloads build the tree and pass it to bind, which
 * can also be used on a tree inflated elsewhere. bind finds all seventeen views or throws, and
 * only then calls the private constructor, so a held instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class NavLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayoutCompat navAudiobooks;

  @NonNull
  public final LinearLayoutCompat navFeedback;

  @NonNull
  public final LinearLayoutCompat navInfo;

  @NonNull
  public final LinearLayoutCompat navLastAdded;

  @NonNull
  public final LinearLayoutCompat navOurApps;

  @NonNull
  public final LinearLayoutCompat navProVersion;

  @NonNull
  public final LinearLayoutCompat navRate;

  @NonNull
  public final LinearLayoutCompat navSetting;

  @NonNull
  public final LinearLayoutCompat navShortAudio;

  @NonNull
  public final LinearLayoutCompat navThemes;

  @NonNull
  public final LinearLayoutCompat navVideoPlayer;

  @NonNull
  public final LinearLayoutCompat navWidget;

  @NonNull
  public final TextView numOfAlbum;

  @NonNull
  public final TextView numOfArtist;

  @NonNull
  public final TextView numOfSong;

  /**
   * Takes the seventeen views in the same order bind finds them. Argument order must match the
   * fields, because many parameters share a type and a swapped pair would still compile.
   */
  private NavLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout album,
      @NonNull TextView appName, @NonNull LinearLayoutCompat navAudiobooks,
      @NonNull LinearLayoutCompat navFeedback, @NonNull LinearLayoutCompat navInfo,
      @NonNull LinearLayoutCompat navLastAdded, @NonNull LinearLayoutCompat navOurApps,
      @NonNull LinearLayoutCompat navProVersion, @NonNull LinearLayoutCompat navRate,
      @NonNull LinearLayoutCompat navSetting, @NonNull LinearLayoutCompat navShortAudio,
      @NonNull LinearLayoutCompat navThemes, @NonNull LinearLayoutCompat navVideoPlayer,
      @NonNull LinearLayoutCompat navWidget, @NonNull TextView numOfAlbum,
      @NonNull TextView numOfArtist, @NonNull TextView numOfSong) {
    this.rootView = rootView;
    this.album = album;
    this.appName = appName;
    this.navAudiobooks = navAudiobooks;
    this.navFeedback = navFeedback;
    this.navInfo = navInfo;
    this.navLastAdded = navLastAdded;
    this.navOurApps = navOurApps;
    this.navProVersion = navProVersion;
    this.navRate = navRate;
    this.navSetting = navSetting;
    this.navShortAudio = navShortAudio;
    this.navThemes = navThemes;
    this.navVideoPlayer = navVideoPlayer;
    this.navWidget = navWidget;
    this.numOfAlbum = numOfAlbum;
    this.numOfArtist = numOfArtist;
    this.numOfSong = numOfSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root itself, which
    // is what bind needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    // Requires a non-null parent when true; addView then places the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching and breaks out of this block on a null, so reaching
    // the code after the block means id names the first missing view. If nav_rate were absent, the
    // eight lookups before it would succeed, the seven after it would not run, and the message
    // would end with id/nav_rate.
    missingId: {
      id = R.id.album;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match.
      LinearLayout album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.nav_audiobooks;
      LinearLayoutCompat navAudiobooks = ViewBindings.findChildViewById(rootView, id);
      if (navAudiobooks == null) {
        break missingId;
      }

      id = R.id.nav_feedback;
      LinearLayoutCompat navFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navFeedback == null) {
        break missingId;
      }

      id = R.id.nav_info;
      LinearLayoutCompat navInfo = ViewBindings.findChildViewById(rootView, id);
      if (navInfo == null) {
        break missingId;
      }

      id = R.id.nav_last_added;
      LinearLayoutCompat navLastAdded = ViewBindings.findChildViewById(rootView, id);
      if (navLastAdded == null) {
        break missingId;
      }

      id = R.id.nav_our_apps;
      LinearLayoutCompat navOurApps = ViewBindings.findChildViewById(rootView, id);
      if (navOurApps == null) {
        break missingId;
      }

      id = R.id.nav_pro_version;
      LinearLayoutCompat navProVersion = ViewBindings.findChildViewById(rootView, id);
      if (navProVersion == null) {
        break missingId;
      }

      id = R.id.nav_rate;
      LinearLayoutCompat navRate = ViewBindings.findChildViewById(rootView, id);
      if (navRate == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      LinearLayoutCompat navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_short_audio;
      LinearLayoutCompat navShortAudio = ViewBindings.findChildViewById(rootView, id);
      if (navShortAudio == null) {
        break missingId;
      }

      id = R.id.nav_themes;
      LinearLayoutCompat navThemes = ViewBindings.findChildViewById(rootView, id);
      if (navThemes == null) {
        break missingId;
      }

      id = R.id.nav_video_player;
      LinearLayoutCompat navVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (navVideoPlayer == null) {
        break missingId;
      }

      id = R.id.nav_widget;
      LinearLayoutCompat navWidget = ViewBindings.findChildViewById(rootView, id);
      if (navWidget == null) {
        break missingId;
      }

      id = R.id.num_of_album;
      TextView numOfAlbum = ViewBindings.findChildViewById(rootView, id);
      if (numOfAlbum == null) {
        break missingId;
      }

      id = R.id.num_of_artist;
      TextView numOfArtist = ViewBindings.findChildViewById(rootView, id);
      if (numOfArtist == null) {
        break missingId;
      }

      id = R.id.num_of_song;
      TextView numOfSong = ViewBindings.findChildViewById(rootView, id);
      if (numOfSong == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires nav_layout's top view
      // to be a LinearLayout, or it throws ClassCastException.
      return new NavLayoutBinding((LinearLayout) rootView, album, appName, navAudiobooks,
          navFeedback, navInfo, navLastAdded, navOurApps, navProVersion, navRate, navSetting,
          navShortAudio, navThemes, navVideoPlayer, navWidget, numOfAlbum, numOfArtist, numOfSong);
    }
    // getResourceName yields the qualified package:type/entry form, so the thrown message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
