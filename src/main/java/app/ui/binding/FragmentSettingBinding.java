/*
 * Gives the settings screen typed access to the twelve views of the fragment_setting layout, whose
 * root must be a LinearLayout. inflate builds the layout, using a parent only for layout params,
 * and passes the root to bind. bind resolves each id in the order the fields are declared. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing id. Field names are the ids in camel case, so R.id.num_of_song_history backs
 * numOfSongHistory.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayoutCompat about;

  /**
   * Typed only as View, so bind accepts any view class under divider_video_player, and callers get
   * only the base-class API.
   */
  @NonNull
  public final View dividerVideoPlayer;

  @NonNull
  public final LinearLayoutCompat feedback;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat rows around it. The class the layout
   * inflates under keep_screen_on must fit this type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout keepScreenOn;

  @NonNull
  public final LinearLayoutCompat language;

  @NonNull
  public final TextView languageSummary;

  @NonNull
  public final TextView numOfSong;

  @NonNull
  public final LinearLayoutCompat numOfSongHistory;

  /**
   * The AppCompat SwitchCompat bound from switch_screen_on, kept as its own field apart from the
   * textScreenOn label.
   */
  @NonNull
  public final SwitchCompat switchScreenOn;

  @NonNull
  public final TextView textScreenOn;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar; a layout element of
   * the platform class would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat videoPlayerApp;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat about, @NonNull View dividerVideoPlayer,
      @NonNull LinearLayoutCompat feedback, @NonNull LinearLayout keepScreenOn,
      @NonNull LinearLayoutCompat language, @NonNull TextView languageSummary,
      @NonNull TextView numOfSong, @NonNull LinearLayoutCompat numOfSongHistory,
      @NonNull SwitchCompat switchScreenOn, @NonNull TextView textScreenOn,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat videoPlayerApp) {
    this.root = rootView;
    this.about = about;
    this.dividerVideoPlayer = dividerVideoPlayer;
    this.feedback = feedback;
    this.keepScreenOn = keepScreenOn;
    this.language = language;
    this.languageSummary = languageSummary;
    this.numOfSong = numOfSong;
    this.numOfSongHistory = numOfSongHistory;
    this.switchScreenOn = switchScreenOn;
    this.textScreenOn = textScreenOn;
    this.toolbar = toolbar;
    this.videoPlayerApp = videoPlayerApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root. A given parent only
    // lends layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it holding the failing id. For example, if
    // language_summary is absent, the five earlier lookups succeed, id stays
    // R.id.language_summary, and control jumps straight to the throw.
    missingId: {
      id = R.id.about;
      LinearLayoutCompat about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.divider_video_player;
      View dividerVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dividerVideoPlayer == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayoutCompat feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.keep_screen_on;
      LinearLayout keepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOn == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayoutCompat language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_summary;
      TextView languageSummary = ViewBindings.findChildViewById(rootView, id);
      if (languageSummary == null) {
        break missingId;
      }

      id = R.id.num_of_song;
      TextView numOfSong = ViewBindings.findChildViewById(rootView, id);
      if (numOfSong == null) {
        break missingId;
      }

      id = R.id.num_of_song_history;
      LinearLayoutCompat numOfSongHistory = ViewBindings.findChildViewById(rootView, id);
      if (numOfSongHistory == null) {
        break missingId;
      }

      id = R.id.switch_screen_on;
      SwitchCompat switchScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenOn == null) {
        break missingId;
      }

      id = R.id.text_screen_on;
      TextView textScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (textScreenOn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_player_app;
      LinearLayoutCompat videoPlayerApp = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerApp == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view, so every constructor argument is
      // non-null.
      return new FragmentSettingBinding((LinearLayout) rootView, about, dividerVideoPlayer,
          feedback, keepScreenOn, language, languageSummary, numOfSong, numOfSongHistory,
          switchScreenOn, textScreenOn, toolbar, videoPlayerApp);
    }
    // getResourceName converts the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
