/*
 * Inflates or wraps the dialog_video_paragraph layout and exposes a close button, a HeaderTextView
 * and an ImageView. inflate creates the tree and passes it to bind. bind looks up the three
 * children in a fixed order and returns a binding only when every one is found, so callers never
 * see a null field.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class DialogVideoParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoteCloseBtn;

  /**
   * HeaderTextView is the declared type, so the view under paragraph_header must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final ImageView videoThumbnail;

  private DialogVideoParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNoteCloseBtn, @NonNull HeaderTextView paragraphHeader,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.dialogNoteCloseBtn = dialogNoteCloseBtn;
    this.paragraphHeader = paragraphHeader;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached here; addView below handles attachment
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_video_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoParagraphBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups go dialog_note_close_btn, paragraph_header, video_thumbnail, and id is reassigned
    // before each, so a break leaves id holding the first view that was not found.
    missingId: {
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

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Only reached when all three children exist; the layout root must be a LinearLayout or this
      // cast throws.
      return new DialogVideoParagraphBinding((LinearLayout) rootView, dialogNoteCloseBtn,
          paragraphHeader, videoThumbnail);
    }
    // The message carries a name such as com.garlenor.threeclicks:id/video_thumbnail instead of
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
