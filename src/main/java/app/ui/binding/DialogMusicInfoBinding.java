/*
 * Turns dialog_music_info, whose root is a ScrollView, into a holder for an OK button and seven
 * info views: album, artist, date, duration, path, size and title. Path and title are
 * KExpandableTextView; the rest are TextView. The inflate overloads inflate the layout and hand
 * the root to bind. bind finds all eight children by id in a fixed order and throws at the first
 * one missing, naming it. The holder keeps only final references, so one instance stays tied to
 * one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.musicplayer.view.KExpandableTextView;
import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMusicInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final KExpandableTextView textPath;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final KExpandableTextView textTitle;

  private DialogMusicInfoBinding(@NonNull ScrollView rootView, @NonNull TextView btnOk,
      @NonNull TextView textAlbum, @NonNull TextView textArtist, @NonNull TextView textDate,
      @NonNull TextView textDuration, @NonNull KExpandableTextView textPath,
      @NonNull TextView textSize, @NonNull KExpandableTextView textTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
    this.textDate = textDate;
    this.textDuration = textDuration;
    this.textPath = textPath;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params come only from the layout attributes, with
    // no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent; attaching, when asked
    // for, happens on the next line instead.
    View root = inflater.inflate(R.layout.dialog_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its id.
    int id;
    // Eight lookups follow in the field order, so a layout missing several views reports only the
    // earliest of them, for example btn_ok before text_title.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_path;
      // findChildViewById is generic, so the declared type here sets the cast; a view with the
      // text_path id but another class throws ClassCastException rather than returning null.
      KExpandableTextView textPath = ViewBindings.findChildViewById(rootView, id);
      if (textPath == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_title;
      KExpandableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws; the child lookups do not check the
      // root's type.
      return new DialogMusicInfoBinding((ScrollView) rootView, btnOk, textAlbum, textArtist,
          textDate, textDuration, textPath, textSize, textTitle);
    }
    // The thrown message ends with the full resource name of the first id not found, such as one
    // ending in id/text_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
