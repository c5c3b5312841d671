/*
 * Inflates or wraps the dialog_text_paragraph layout and exposes a close button, a HeaderTextView
 * and a WebView. inflate builds the view tree, optionally adds it to a parent, and calls bind.
 * bind finds the three children by id in a fixed order and builds a binding only if all are
 * present; otherwise it throws with the first missing id.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class DialogTextParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoteCloseBtn;

  @NonNull
  public final HeaderTextView paragraphHeader;

  /**
   * Typed as WebView, so the view with id paragraph_text must be a WebView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView paragraphText;

  private DialogTextParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNoteCloseBtn, @NonNull HeaderTextView paragraphHeader,
      @NonNull WebView paragraphText) {
    this.rootView = rootView;
    this.dialogNoteCloseBtn = dialogNoteCloseBtn;
    this.paragraphHeader = paragraphHeader;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_text_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextParagraphBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The order dialog_note_close_btn, paragraph_header, paragraph_text decides which id is
    // reported; with the header and text both absent, paragraph_header is named.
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

      id = R.id.paragraph_text;
      WebView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // All three references are non-null here; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogTextParagraphBinding((LinearLayout) rootView, dialogNoteCloseBtn,
          paragraphHeader, paragraphText);
    }
    // The resource name, for example com.garlenor.threeclicks:id/paragraph_text, makes the error
    // message point at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
