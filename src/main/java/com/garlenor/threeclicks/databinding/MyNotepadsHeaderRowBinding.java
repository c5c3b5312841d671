/*
 * Keeps the HeaderTextView of the my_notepads_header_row layout under its LinearLayout root.
 * Either inflate overload creates the layout and delegates to bind. bind finds the header view by
 * id and rejects a layout that lacks it with a NullPointerException naming the id.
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

public final class MyNotepadsHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView text;

  /**
   * Private, so only bind creates instances, after it has confirmed the header view exists.
   */
  private MyNotepadsHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotepadsHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header row with no parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotepadsHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the following addView.
    View root = inflater.inflate(R.layout.my_notepads_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotepadsHeaderRowBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so on failure id is always R.id.text.
    int id;
    missingId: {
      id = R.id.text;
      // The search covers only views under this root, so a text id reused in other row layouts
      // cannot be picked up by mistake.
      HeaderTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new MyNotepadsHeaderRowBinding((LinearLayout) rootView, text);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
