/*
 * Inflates or wraps the dialog_logout layout and keeps typed references to its two buttons and one
 * text view. Either inflate method builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and either returns a binding with every reference set or throws.
 * Callers reach the views through the public final fields and the root through getRoot, and each
 * field points at the same view for as long as the binding lives.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertNoBtn;

  @NonNull
  public final Button alertYesBtn;

  @NonNull
  public final TextView incorrectEmailBodyTxtView;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button alertNoBtn,
      @NonNull Button alertYesBtn, @NonNull TextView incorrectEmailBodyTxtView) {
    this.rootView = rootView;
    this.alertNoBtn = alertNoBtn;
    this.alertYesBtn = alertYesBtn;
    this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching happens
    // in the next step, and attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; with
    // both buttons absent the message names alert_no_btn, since that lookup comes first.
    missingId: {
      id = R.id.alert_no_btn;
      Button alertNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertNoBtn == null) {
        break missingId;
      }

      id = R.id.alert_yes_btn;
      Button alertYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertYesBtn == null) {
        break missingId;
      }

      id = R.id.incorrect_email_body_txt_view;
      TextView incorrectEmailBodyTxtView = ViewBindings.findChildViewById(rootView, id);
      if (incorrectEmailBodyTxtView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the layout root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, alertNoBtn, alertYesBtn,
          incorrectEmailBodyTxtView);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.garlenor.threeclicks:id/alert_yes_btn, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
