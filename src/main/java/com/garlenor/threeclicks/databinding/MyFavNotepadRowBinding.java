/*
 * Keeps the single LibraryItemTextView of the my_fav_notepad_row layout, which sits under a
 * LinearLayout root. inflate builds the row and passes its root to bind. bind looks the view up by
 * id and throws a NullPointerException naming that id if it is absent.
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
import com.garlenor.threeclicks.ui.LibraryItemTextView;

public final class MyFavNotepadRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibraryItemTextView text;

  /**
   * Private, so only bind creates instances, with a text view it has already found.
   */
  private MyFavNotepadRowBinding(@NonNull LinearLayout rootView, @NonNull LibraryItemTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavNotepadRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavNotepadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params during inflation. Attaching happens only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_fav_notepad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavNotepadRowBinding bind(@NonNull View rootView) {
    // With a single lookup, the id reported on failure can only be R.id.text.
    int id;
    missingId: {
      // The lookup is limited to views under this row's root, so the same text id used in other
      // layouts does not interfere.
      id = R.id.text;
      LibraryItemTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new MyFavNotepadRowBinding((LinearLayout) rootView, text);
    }
    // Converts the id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
