/*
 * Keeps the LibraryItemTextView of the my_notepads_row layout under a LinearLayout root. inflate
 * produces the row and hands it to bind. bind looks up the text view by id, returning the holder
 * when it is found and throwing a NullPointerException with the id's name when it is not.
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

public final class MyNotepadsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibraryItemTextView text;

  /**
   * Private, so instances only come from bind, after the text view has been checked.
   */
  private MyNotepadsRowBinding(@NonNull LinearLayout rootView, @NonNull LibraryItemTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotepadsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotepadsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. Attaching is done by the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.my_notepads_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotepadsRowBinding bind(@NonNull View rootView) {
    // Carries the single looked-up id, which is what the failure message reports.
    int id;
    missingId: {
      id = R.id.text;
      // The lookup is limited to this row's root, so a text id shared with other layouts resolves
      // to this row's own view.
      LibraryItemTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MyNotepadsRowBinding((LinearLayout) rootView, text);
    }
    // Turns the id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
