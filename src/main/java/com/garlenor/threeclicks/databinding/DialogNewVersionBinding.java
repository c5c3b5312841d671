/*
 * Inflates or wraps the dialog_new_version layout and exposes its two text views and two buttons
 * as typed fields. The one-argument inflate hands off to the three-argument form with no parent.
 * That form inflates, optionally attaches, and then calls bind, and bind can also be used on its
 * own for a view tree that already exists. A binding is built only once all four children are
 * found, so no field of a returned object is null.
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

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVerTxtView;

  @NonNull
  public final Button installNowBtn;

  @NonNull
  public final TextView newVerTxtView;

  @NonNull
  public final Button remindLaterBtn;

  private DialogNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentVerTxtView, @NonNull Button installNowBtn,
      @NonNull TextView newVerTxtView, @NonNull Button remindLaterBtn) {
    this.rootView = rootView;
    this.currentVerTxtView = currentVerTxtView;
    this.installNowBtn = installNowBtn;
    this.newVerTxtView = newVerTxtView;
    this.remindLaterBtn = remindLaterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    // Attachment is done here instead of through the inflater, so bind receives the layout's own
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookup order current_ver_txt_view, install_now_btn, new_ver_txt_view, remind_later_btn
    // decides which id is reported when several are absent; for example, with only the last two
    // missing, remind_later_btn is never checked and new_ver_txt_view is named.
    missingId: {
      id = R.id.current_ver_txt_view;
      TextView currentVerTxtView = ViewBindings.findChildViewById(rootView, id);
      if (currentVerTxtView == null) {
        break missingId;
      }

      id = R.id.install_now_btn;
      Button installNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (installNowBtn == null) {
        break missingId;
      }

      id = R.id.new_ver_txt_view;
      TextView newVerTxtView = ViewBindings.findChildViewById(rootView, id);
      if (newVerTxtView == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      Button remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      // All four references are non-null here; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogNewVersionBinding((LinearLayout) rootView, currentVerTxtView, installNowBtn,
          newVerTxtView, remindLaterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.garlenor.threeclicks:id/install_now_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
