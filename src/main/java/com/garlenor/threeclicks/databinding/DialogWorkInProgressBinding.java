/*
 * Inflates or wraps the dialog_work_in_progress layout and holds an ImageView and two text views
 * from it. inflate builds the tree, optionally attaches it, and delegates to bind. bind resolves
 * the three children by id and returns a binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing one. Because the fields are final and public,
 * callers read and update the views directly through one binding object.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogWorkInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so bind casts whatever view carries diff_sync_progress to ImageView and
   * fails if it is of another class.
   */
  @NonNull
  public final ImageView diffSyncProgress;

  @NonNull
  public final TextView workInProgressDialogBody;

  @NonNull
  public final TextView workInProgressDialogTitle;

  private DialogWorkInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diffSyncProgress, @NonNull TextView workInProgressDialogBody,
      @NonNull TextView workInProgressDialogTitle) {
    this.rootView = rootView;
    this.diffSyncProgress = diffSyncProgress;
    this.workInProgressDialogBody = workInProgressDialogBody;
    this.workInProgressDialogTitle = workInProgressDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a container for layout params; attachment happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkInProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The checks run diff_sync_progress, work_in_progress_dialog_body,
    // work_in_progress_dialog_title; if the body and title are both absent, the body's id is the
    // one reported.
    missingId: {
      id = R.id.diff_sync_progress;
      ImageView diffSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (diffSyncProgress == null) {
        break missingId;
      }

      id = R.id.work_in_progress_dialog_body;
      TextView workInProgressDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (workInProgressDialogBody == null) {
        break missingId;
      }

      id = R.id.work_in_progress_dialog_title;
      TextView workInProgressDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (workInProgressDialogTitle == null) {
        break missingId;
      }

      // All three references are set; the root must be a LinearLayout for the cast to hold.
      return new DialogWorkInProgressBinding((LinearLayout) rootView, diffSyncProgress,
          workInProgressDialogBody, workInProgressDialogTitle);
    }
    // getResourceName converts the id to a readable form such as
    // com.garlenor.threeclicks:id/work_in_progress_dialog_title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
