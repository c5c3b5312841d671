/*
 * Binds the fragment_switch_question layout: a LinearLayout root with two BodyTextViews, for
 * points and for the question, and a SwitchCompat toggle. The inflate overloads create the views
 * and call bind. bind resolves the three children by ID before building the binding and throws,
 * naming the first absent one, if any is missing.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;

public final class FragmentSwitchQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * questionPoints and questionText share a type, so only their IDs in bind keep them apart.
   */
  @NonNull
  public final BodyTextView questionPoints;

  @NonNull
  public final BodyTextView questionText;

  /**
   * Typed as the AppCompat SwitchCompat, so a plain platform Switch under this ID would fail the
   * assignment cast in bind.
   */
  @NonNull
  public final SwitchCompat questionToggleBtn;

  private FragmentSwitchQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView questionPoints, @NonNull BodyTextView questionText,
      @NonNull SwitchCompat questionToggleBtn) {
    this.rootView = rootView;
    this.questionPoints = questionPoints;
    this.questionText = questionText;
    this.questionToggleBtn = questionToggleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_switch_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // Checked in the order points, text, toggle. With text and toggle both absent, the error names
    // question_text.
    missingId: {
      id = R.id.question_points;
      BodyTextView questionPoints = ViewBindings.findChildViewById(rootView, id);
      if (questionPoints == null) {
        break missingId;
      }

      id = R.id.question_text;
      BodyTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_toggle_btn;
      SwitchCompat questionToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionToggleBtn == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentSwitchQuestionBinding((LinearLayout) rootView, questionPoints,
          questionText, questionToggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
