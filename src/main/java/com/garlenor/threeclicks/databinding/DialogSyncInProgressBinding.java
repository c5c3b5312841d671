/*
 * Inflates or wraps the dialog_sync_in_progress layout, holding its root and a single progress
 * bar. bind returns a binding only if that bar is present under the root.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogSyncInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar syncProgressBar;

  private DialogSyncInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar syncProgressBar) {
    this.rootView = rootView;
    this.syncProgressBar = syncProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params without attaching; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_sync_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncInProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With one child there is one possible break, and id is left at sync_progress_bar for the
    // message.
    missingId: {
      id = R.id.sync_progress_bar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSyncInProgressBinding((LinearLayout) rootView, syncProgressBar);
    }
    // getResourceName gives a name such as com.garlenor.threeclicks:id/sync_progress_bar for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
