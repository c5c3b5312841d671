/*
 * Holds typed references to the five required child views of the download_remove_file_button
 * layout, whose root is a RelativeLayout. Both inflate overloads inflate the layout and then call
 * bind; callers may also call bind directly on a view that was already inflated. bind looks up
 * every child by id and calls the private constructor only after all of them are found. As a
 * result, no binding ever exists with a null field. A layout that lacks any of the ids fails in
 * bind with a NullPointerException that names the first absent id.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.CustomCircularProgressBar;

public final class DownloadRemoveFileButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileCompletedIcon;

  @NonNull
  public final ImageView fileDownloadIcon;

  @NonNull
  public final CustomCircularProgressBar fileDownloadingProgressBar;

  @NonNull
  public final ImageView fileRemoveIcon;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private DownloadRemoveFileButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileCompletedIcon, @NonNull ImageView fileDownloadIcon,
      @NonNull CustomCircularProgressBar fileDownloadingProgressBar,
      @NonNull ImageView fileRemoveIcon, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.fileCompletedIcon = fileCompletedIcon;
    this.fileDownloadIcon = fileDownloadIcon;
    this.fileDownloadingProgressBar = fileDownloadingProgressBar;
    this.fileRemoveIcon = fileRemoveIcon;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadRemoveFileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
   * return parent instead of the new root, and bind would then search the wrong view. parent is
   * still used to build the root's layout params. parent must be non-null whenever attachToParent
   * is true, since addView is then called on it.
   */
  @NonNull
  public static DownloadRemoveFileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_remove_file_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static DownloadRemoveFileButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.file_completed_icon;
      ImageView fileCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileCompletedIcon == null) {
        break missingId;
      }

      id = R.id.file_download_icon;
      ImageView fileDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadIcon == null) {
        break missingId;
      }

      // Example: if both icons above are found but this lookup returns null, id still holds
      // R.id.file_downloading_progress_bar when the break fires. The message then names that id,
      // and file_remove_icon and loading are never looked up.
      id = R.id.file_downloading_progress_bar;
      CustomCircularProgressBar fileDownloadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadingProgressBar == null) {
        break missingId;
      }

      id = R.id.file_remove_icon;
      ImageView fileRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileRemoveIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new DownloadRemoveFileButtonBinding((RelativeLayout) rootView, fileCompletedIcon,
          fileDownloadIcon, fileDownloadingProgressBar, fileRemoveIcon, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
