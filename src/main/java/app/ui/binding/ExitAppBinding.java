/*
 * Binds the fragment_exit_app layout to typed, final view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up fifteen child views by ID in a fixed
 * order and passes them, with the root, to the private constructor. Those views are a NativeAdView
 * with its headline, advertiser, icon, media, star-rating and call-to-action views, plus the
 * layout's other texts, images and containers. The first ID that cannot be found ends binding with
 * an exception, so a returned binding never holds a null reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every reference is fixed at
 * construction and points into the one tree under rootView.
 */
public final class ExitAppBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view to it. A layout whose top element
   * is another type makes bind throw ClassCastException, and only after all fifteen lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * Looked up by ID like the other ad views. The headline, advertiser, icon, media, stars and
   * call-to-action fields are each found from the root, not through this view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicBig;

  @NonNull
  public final LinearLayout layoutAdRate;

  @NonNull
  public final RelativeLayout layoutBot;

  @NonNull
  public final TextView textMsgExit;

  @NonNull
  public final TextView textThank;

  /**
   * Only stores the references and checks nothing. The non-null guarantee comes from bind having
   * rejected every missing view first.
   */
  private ExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull NativeAdView adView, @NonNull TextView btnCancel, @NonNull TextView btnQuit,
      @NonNull ImageView ivMusic, @NonNull ImageView ivMusicBig, @NonNull LinearLayout layoutAdRate,
      @NonNull RelativeLayout layoutBot, @NonNull TextView textMsgExit,
      @NonNull TextView textThank) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnQuit = btnQuit;
    this.ivMusic = ivMusic;
    this.ivMusicBig = ivMusicBig;
    this.layoutAdRate = layoutAdRate;
    this.layoutBot = layoutBot;
    this.textMsgExit = textMsgExit;
    this.textThank = textThank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, the top of the tree that every field points into.
    return rootView;
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs. A given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_exit_app, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, skipping the return. For example, if ad_stars is absent, the six lookups before it
    // have passed and id equals R.id.ad_stars when control reaches the throw.
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type. An ID held by a view of another class therefore fails with ClassCastException, not
      // the missing-view error.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_big;
      ImageView ivMusicBig = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBig == null) {
        break missingId;
      }

      id = R.id.layout_ad_rate;
      LinearLayout layoutAdRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdRate == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      RelativeLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.text_msg_exit;
      TextView textMsgExit = ViewBindings.findChildViewById(rootView, id);
      if (textMsgExit == null) {
        break missingId;
      }

      id = R.id.text_thank;
      TextView textThank = ViewBindings.findChildViewById(rootView, id);
      if (textThank == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ExitAppBinding((ConstraintLayout) rootView, adAdvertiser, adCallToAction,
          adHeadline, adIcon, adMedia, adStars, adView, btnCancel, btnQuit, ivMusic, ivMusicBig,
          layoutAdRate, layoutBot, textMsgExit, textThank);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view, for example ending in id/ad_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
