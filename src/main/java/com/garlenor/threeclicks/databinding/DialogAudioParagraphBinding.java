/*
 * Holds typed references for a dialog layout with a LinearLayout root containing two ImageViews, a
 * SeekBar, a Button, a HeaderTextView and three BodyTextViews. The inflate overloads load the
 * layout and pass its root to bind. bind resolves all eight children by id and builds the holder
 * only when each of them is present. Otherwise it throws with the resource name of the first
 * missing id. Four fields use the app's own BodyTextView and HeaderTextView types, so the layout
 * must declare exactly those classes under these ids.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class DialogAudioParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BodyTextView. If the view under audio_length_txt is of some other class, bind fails
   * with ClassCastException at its lookup instead of the missing-view exception.
   */
  @NonNull
  public final BodyTextView audioLengthTxt;

  @NonNull
  public final BodyTextView audioProgressTxt;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final Button dialogNoteCloseBtn;

  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final BodyTextView paragraphText;

  @NonNull
  public final ImageView pauseAudioBtn;

  @NonNull
  public final ImageView playAudioBtn;

  private DialogAudioParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView audioLengthTxt, @NonNull BodyTextView audioProgressTxt,
      @NonNull SeekBar audioSeekBar, @NonNull Button dialogNoteCloseBtn,
      @NonNull HeaderTextView paragraphHeader, @NonNull BodyTextView paragraphText,
      @NonNull ImageView pauseAudioBtn, @NonNull ImageView playAudioBtn) {
    this.rootView = rootView;
    this.audioLengthTxt = audioLengthTxt;
    this.audioProgressTxt = audioProgressTxt;
    this.audioSeekBar = audioSeekBar;
    this.dialogNoteCloseBtn = dialogNoteCloseBtn;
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

  @NonNull
  public static DialogAudioParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if given, supplies layout params
    // only.
    View root = inflater.inflate(R.layout.dialog_audio_paragraph, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioParagraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.audio_length_txt;
      BodyTextView audioLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (audioLengthTxt == null) {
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

      id = R.id.dialog_note_close_btn;
      Button dialogNoteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteCloseBtn == null) {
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

      // The cast requires the dialog's root to be a LinearLayout.
      return new DialogAudioParagraphBinding((LinearLayout) rootView, audioLengthTxt,
          audioProgressTxt, audioSeekBar, dialogNoteCloseBtn, paragraphHeader, paragraphText,
          pauseAudioBtn, playAudioBtn);
    }
    // Runs only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
