/*
 * Binds the fragment_files_list layout, a LinearLayout root holding a required LinearLayout and a
 * HeaderTextView. Inflation routes through bind, which checks both ids in order and builds the
 * binding only when each is found. filesContainerLayout and paragraphHeader are therefore never
 * null.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentFilesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filesContainerLayout;

  @NonNull
  public final HeaderTextView paragraphHeader;

  private FragmentFilesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filesContainerLayout, @NonNull HeaderTextView paragraphHeader) {
    this.rootView = rootView;
    this.filesContainerLayout = filesContainerLayout;
    this.paragraphHeader = paragraphHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied until the caller sets
   * layout params.
   */
  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached makes the returned view the root itself; the later addView attaches it and
   * requires parent to be non-null.
   */
  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root. files_container_layout is checked first, so if both ids are
   * missing, files_container_layout is the one reported.
   */
  @NonNull
  public static FragmentFilesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.files_container_layout;
      LinearLayout filesContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesContainerLayout == null) {
        break missingId;
      }

      // The shared id name paragraph_header is resolved only within this rootView's subtree.
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      return new FragmentFilesListBinding((LinearLayout) rootView, filesContainerLayout,
          paragraphHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
