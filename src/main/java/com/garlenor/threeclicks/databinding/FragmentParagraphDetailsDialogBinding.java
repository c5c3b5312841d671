/*
 * Holds references to the four TextViews of the fragment_paragraph_details_dialog layout under a
 * LinearLayout root: author, certifier, creation time and update time. The inflate overloads
 * produce the tree and call bind. bind resolves each view by ID in turn and constructs the binding
 * only after all four are found. Otherwise it throws with the resource name of the first view it
 * could not find.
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

public final class FragmentParagraphDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share the TextView type, so the distinct IDs in bind are the only thing tying
   * each field to its view.
   */
  @NonNull
  public final TextView authorTxtView;

  @NonNull
  public final TextView certifiedByTxtView;

  @NonNull
  public final TextView createdAtTxtView;

  @NonNull
  public final TextView updatedAtTxtView;

  private FragmentParagraphDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorTxtView, @NonNull TextView certifiedByTxtView,
      @NonNull TextView createdAtTxtView, @NonNull TextView updatedAtTxtView) {
    this.rootView = rootView;
    this.authorTxtView = authorTxtView;
    this.certifiedByTxtView = certifiedByTxtView;
    this.createdAtTxtView = createdAtTxtView;
    this.updatedAtTxtView = updatedAtTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParagraphDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParagraphDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached by the following addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_paragraph_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParagraphDetailsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The checks run author, certified_by, created_at, updated_at. With created_at and updated_at
    // both absent, the message names created_at_txt_view.
    missingId: {
      id = R.id.author_txt_view;
      TextView authorTxtView = ViewBindings.findChildViewById(rootView, id);
      if (authorTxtView == null) {
        break missingId;
      }

      id = R.id.certified_by_txt_view;
      // A view under this ID whose class is not a TextView subclass throws ClassCastException on
      // assignment rather than the missing-view error.
      TextView certifiedByTxtView = ViewBindings.findChildViewById(rootView, id);
      if (certifiedByTxtView == null) {
        break missingId;
      }

      id = R.id.created_at_txt_view;
      TextView createdAtTxtView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTxtView == null) {
        break missingId;
      }

      id = R.id.updated_at_txt_view;
      TextView updatedAtTxtView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTxtView == null) {
        break missingId;
      }

      // The dialog layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentParagraphDetailsDialogBinding((LinearLayout) rootView, authorTxtView,
          certifiedByTxtView, createdAtTxtView, updatedAtTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
