/*
 * Keeps the two TextViews of the live_search_list_row layout, one for matching field value text
 * and one for plain text, under a LinearLayout root. Both inflate overloads delegate to bind. bind
 * finds each view by id and either returns the finished holder or throws a NullPointerException
 * naming the missing id.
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

public final class LiveSearchListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchingFieldValueText;

  @NonNull
  public final TextView text;

  /**
   * Private, so only bind creates instances, after it has checked both views.
   */
  private LiveSearchListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchingFieldValueText, @NonNull TextView text) {
    this.rootView = rootView;
    this.matchingFieldValueText = matchingFieldValueText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSearchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. addView then attaches the row when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_search_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSearchListRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can report it.
    int id;
    missingId: {
      // matching_field_value_text is checked first. If both views are missing, the reported name
      // is matching_field_value_text, not text.
      id = R.id.matching_field_value_text;
      TextView matchingFieldValueText = ViewBindings.findChildViewById(rootView, id);
      if (matchingFieldValueText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout for this cast.
      return new LiveSearchListRowBinding((LinearLayout) rootView, matchingFieldValueText, text);
    }
    // The id's resource name is used as the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
