/*
 * Keeps the icon, name and value views of the live_search_element_row layout under its
 * ConstraintLayout root. Inflating goes through bind, which finds the three views by id in the
 * order icon, name, value. bind builds the holder only if all three exist, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class LiveSearchElementRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  /**
   * Private, so callers must go through inflate or bind, both of which guarantee non-null views.
   */
  private LiveSearchElementRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fieldIcon, @NonNull TextView fieldName, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldIcon = fieldIcon;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSearchElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSearchElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching is done explicitly
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_search_element_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSearchElementRowBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup it still carries the id of the view that
    // was not found.
    int id;
    missingId: {
      // Lookup order decides what is reported. For example, with field_icon present but field_name
      // and field_value missing, the message names field_name.
      id = R.id.field_icon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // All three views were found. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new LiveSearchElementRowBinding((ConstraintLayout) rootView, fieldIcon, fieldName,
          fieldValue);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
