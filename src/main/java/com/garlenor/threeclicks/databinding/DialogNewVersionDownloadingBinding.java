/*
 * Inflates or wraps the dialog_new_version_downloading layout, whose only bound child is one text
 * view. bind either returns a binding holding that view or throws with the missing id; it never
 * returns a partly filled binding.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogNewVersionDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView incorrectEmailBodyTxtView;

  private DialogNewVersionDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incorrectEmailBodyTxtView) {
    this.rootView = rootView;
    this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_new_version_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionDownloadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With a single required child there is one break, and id stays at
    // incorrect_email_body_txt_view for the error message.
    missingId: {
      id = R.id.incorrect_email_body_txt_view;
      TextView incorrectEmailBodyTxtView = ViewBindings.findChildViewById(rootView, id);
      if (incorrectEmailBodyTxtView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or the cast throws ClassCastException before
      // any binding exists.
      return new DialogNewVersionDownloadingBinding((LinearLayout) rootView,
          incorrectEmailBodyTxtView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.garlenor.threeclicks:id/incorrect_email_body_txt_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
