/*
 * Inflates or wraps the dialog_sync_completed layout and keeps typed references to its button and
 * text view. inflate creates the tree and hands it to bind. bind checks both children by id and
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogSyncCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertOkBtn;

  @NonNull
  public final TextView incorrectEmailBodyTxtView;

  private DialogSyncCompletedBinding(@NonNull LinearLayout rootView, @NonNull Button alertOkBtn,
      @NonNull TextView incorrectEmailBodyTxtView) {
    this.rootView = rootView;
    this.alertOkBtn = alertOkBtn;
    this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately below,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_sync_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncCompletedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // alert_ok_btn is checked before incorrect_email_body_txt_view, so if both are absent the
    // error names alert_ok_btn.
    missingId: {
      id = R.id.alert_ok_btn;
      Button alertOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertOkBtn == null) {
        break missingId;
      }

      id = R.id.incorrect_email_body_txt_view;
      TextView incorrectEmailBodyTxtView = ViewBindings.findChildViewById(rootView, id);
      if (incorrectEmailBodyTxtView == null) {
        break missingId;
      }

      // Both children were found; the layout root must be a LinearLayout or this cast throws.
      return new DialogSyncCompletedBinding((LinearLayout) rootView, alertOkBtn,
          incorrectEmailBodyTxtView);
    }
    // The message uses the full resource name, for example
    // com.garlenor.threeclicks:id/alert_ok_btn, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
