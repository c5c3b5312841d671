/*
 * Binds the fragment_files_list_element layout, a LinearLayout root with six required children: a
 * DownloadRemoveFileButton, a LinearLayout, a plain TextView, a BodyTextView and two ImageViews.
 * Both inflate overloads delegate to bind, which looks up each id alphabetically and constructs
 * the binding only if all six exist. Each public field therefore refers to a live child of the
 * bound root. A new binding is needed for every inflated or bound view, since the fields are
 * final.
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
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.DownloadRemoveFileButton;

public final class FragmentFilesListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadRemoveFileButton downloadRemoveFileBtn;

  @NonNull
  public final LinearLayout fileDescLayout;

  @NonNull
  public final TextView fileInfoTxt;

  @NonNull
  public final BodyTextView fileNameTxt;

  @NonNull
  public final ImageView fileShareIcon;

  @NonNull
  public final ImageView fileTypeIcon;

  /**
   * Private and reached only from bind, after all six references have been checked for null.
   */
  private FragmentFilesListElementBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadRemoveFileButton downloadRemoveFileBtn,
      @NonNull LinearLayout fileDescLayout, @NonNull TextView fileInfoTxt,
      @NonNull BodyTextView fileNameTxt, @NonNull ImageView fileShareIcon,
      @NonNull ImageView fileTypeIcon) {
    this.rootView = rootView;
    this.downloadRemoveFileBtn = downloadRemoveFileBtn;
    this.fileDescLayout = fileDescLayout;
    this.fileInfoTxt = fileInfoTxt;
    this.fileNameTxt = fileNameTxt;
    this.fileShareIcon = fileShareIcon;
    this.fileTypeIcon = fileTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentFilesListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind receives the layout root rather than parent.
   * Attaching happens afterwards through addView, which needs parent to be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentFilesListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; a different root passes the lookups and then fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentFilesListElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.download_remove_file_btn;
      DownloadRemoveFileButton downloadRemoveFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadRemoveFileBtn == null) {
        break missingId;
      }

      id = R.id.file_desc_layout;
      LinearLayout fileDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileDescLayout == null) {
        break missingId;
      }

      // fileInfoTxt is typed as a plain TextView while fileNameTxt is a BodyTextView. The view
      // under each id must match its declared type, or the assignment throws ClassCastException.
      id = R.id.file_info_txt;
      TextView fileInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoTxt == null) {
        break missingId;
      }

      id = R.id.file_name_txt;
      BodyTextView fileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTxt == null) {
        break missingId;
      }

      id = R.id.file_share_icon;
      ImageView fileShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileShareIcon == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds and only file_type_icon is missing, the break
      // carries R.id.file_type_icon, and the exception message names it.
      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      return new FragmentFilesListElementBinding((LinearLayout) rootView, downloadRemoveFileBtn,
          fileDescLayout, fileInfoTxt, fileNameTxt, fileShareIcon, fileTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
