/*
 * Holds typed references to the nine required child views of the fragment_audio_paragraph layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which resolves each id in a
 * fixed order and builds the binding only when all nine are found, so every public field stays
 * non-null for the object's lifetime. Some fields use the app's own BodyTextView, HeaderTextView
 * and DownloadRemoveFileButton types. The views behind those ids must be of those classes, because
 * the generic lookup result is cast on assignment and a mismatch throws ClassCastException.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.DownloadRemoveFileButton;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentAudioParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyTextView audioLengthTxt;

  @NonNull
  public final LinearLayout audioPlayerLyt;

  @NonNull
  public final BodyTextView audioProgressTxt;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final DownloadRemoveFileButton downloadRemoveMediaFileBtn;

  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final BodyTextView paragraphText;

  @NonNull
  public final ImageView pauseAudioBtn;

  @NonNull
  public final ImageView playAudioBtn;

  /**
   * Each field is assigned once here and never changes, so a binding always reflects the one view
   * tree it was bound to.
   */
  private FragmentAudioParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView audioLengthTxt, @NonNull LinearLayout audioPlayerLyt,
      @NonNull BodyTextView audioProgressTxt, @NonNull SeekBar audioSeekBar,
      @NonNull DownloadRemoveFileButton downloadRemoveMediaFileBtn,
      @NonNull HeaderTextView paragraphHeader, @NonNull BodyTextView paragraphText,
      @NonNull ImageView pauseAudioBtn, @NonNull ImageView playAudioBtn) {
    this.rootView = rootView;
    this.audioLengthTxt = audioLengthTxt;
    this.audioPlayerLyt = audioPlayerLyt;
    this.audioProgressTxt = audioProgressTxt;
    this.audioSeekBar = audioSeekBar;
    this.downloadRemoveMediaFileBtn = downloadRemoveMediaFileBtn;
    this.paragraphHeader = paragraphHeader;
    this.paragraphText = paragraphText;
    this.pauseAudioBtn = pauseAudioBtn;
    this.playAudioBtn = playAudioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes from the XML have no parent to resolve
   * against. Code that adds the root to a container later must supply suitable layout params
   * itself.
   */
  @NonNull
  public static FragmentAudioParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is deliberate: with true, LayoutInflater returns parent rather than the inflated root,
    // and bind would search the wrong tree. parent is still used here to create the root's layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; a different root type passes every lookup and then fails at
   * the cast.
   */
  @NonNull
  public static FragmentAudioParagraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.audio_length_txt;
      BodyTextView audioLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (audioLengthTxt == null) {
        break missingId;
      }

      id = R.id.audio_player_lyt;
      LinearLayout audioPlayerLyt = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLyt == null) {
        break missingId;
      }

      id = R.id.audio_progress_txt;
      BodyTextView audioProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressTxt == null) {
        break missingId;
      }

      id = R.id.audio_seek_bar;
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and the first null stops the search.
      // Example: if both download_remove_media_file_btn and play_audio_btn are absent, only
      // download_remove_media_file_btn is reported, because the loop breaks before play_audio_btn
      // is tried.
      id = R.id.download_remove_media_file_btn;
      DownloadRemoveFileButton downloadRemoveMediaFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadRemoveMediaFileBtn == null) {
        break missingId;
      }

      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.paragraph_text;
      BodyTextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      id = R.id.pause_audio_btn;
      ImageView pauseAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseAudioBtn == null) {
        break missingId;
      }

      id = R.id.play_audio_btn;
      ImageView playAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (playAudioBtn == null) {
        break missingId;
      }

      return new FragmentAudioParagraphBinding((LinearLayout) rootView, audioLengthTxt,
          audioPlayerLyt, audioProgressTxt, audioSeekBar, downloadRemoveMediaFileBtn, paragraphHeader,
          paragraphText, pauseAudioBtn, playAudioBtn);
    }
    // getResourceName returns the qualified package:type/entry form, so the exception text
    // identifies the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
