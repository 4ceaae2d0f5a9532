/*
 * Gives typed access to the views of one artist list item: thumbnail, title, track count and a
 * more button. The root is exposed both by getRoot and as itemArtist. inflate builds the layout
 * and hands the root to bind. bind fails fast on the first missing child and otherwise calls the
 * private constructor with all references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageFilterView from ConstraintLayout utilities rather than a plain ImageView. The lookup
   * only succeeds for code expecting that type if the layout uses that class.
   */
  @NonNull
  public final ImageFilterView artistThumbnail;

  @NonNull
  public final TextView artistTitle;

  @NonNull
  public final ImageView btnMore;

  /**
   * The root RelativeLayout itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout itemArtist;

  @NonNull
  public final TextView numOfTrack;

  private ItemArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView artistThumbnail, @NonNull TextView artistTitle,
      @NonNull ImageView btnMore, @NonNull RelativeLayout itemArtist,
      @NonNull TextView numOfTrack) {
    this.rootView = rootView;
    this.artistThumbnail = artistThumbnail;
    this.artistTitle = artistTitle;
    this.btnMore = btnMore;
    this.itemArtist = itemArtist;
    this.numOfTrack = numOfTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. The explicit
    // addView attaches on request and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.artist_thumbnail;
      // findChildViewById looks below rootView and never matches rootView itself, returning null
      // for an absent id.
      ImageFilterView artistThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (artistThumbnail == null) {
        break missingId;
      }

      id = R.id.artist_title;
      TextView artistTitle = ViewBindings.findChildViewById(rootView, id);
      if (artistTitle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // No id lookup is done for this reference. A root of a type other than RelativeLayout throws
      // ClassCastException here, after three child lookups but before num_of_track.
      RelativeLayout itemArtist = (RelativeLayout) rootView;

      id = R.id.num_of_track;
      TextView numOfTrack = ViewBindings.findChildViewById(rootView, id);
      if (numOfTrack == null) {
        break missingId;
      }

      return new ItemArtistBinding((RelativeLayout) rootView, artistThumbnail, artistTitle, btnMore,
          itemArtist, numOfTrack);
    }
    // Only a break leads here. id holds the failed lookup's value, so a missing btn_more reports
    // id/btn_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
