/*
 * Gives typed access to the fragment_input_question layout: a LinearLayout root holding an
 * EditText for the answer and a BodyTextView for the question. Inflation and binding are split, so
 * a tree inflated elsewhere can still be wrapped by calling bind directly. bind checks both views
 * exist before building the object, so callers never see a null field.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;

public final class FragmentInputQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText questionEditTxt;

  @NonNull
  public final BodyTextView questionText;

  private FragmentInputQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText questionEditTxt, @NonNull BodyTextView questionText) {
    this.rootView = rootView;
    this.questionEditTxt = questionEditTxt;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and stays detached from any
   * hierarchy.
   */
  @NonNull
  public static FragmentInputQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so the same root object is what bind receives in
    // either case.
    View root = inflater.inflate(R.layout.fragment_input_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The edit text is checked before the question text. The exception reports only the first ID
    // that fails, even when both are missing.
    missingId: {
      id = R.id.question_edit_txt;
      EditText questionEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionEditTxt == null) {
        break missingId;
      }

      id = R.id.question_text;
      BodyTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentInputQuestionBinding((LinearLayout) rootView, questionEditTxt,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
