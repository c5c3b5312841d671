/*
 * Wraps the fragment_inter_result layout: a LinearLayout root with two BodyTextViews, one for the
 * intermediate result and one for the question. The inflate overloads create the tree and delegate
 * to bind. bind resolves both views by their IDs and constructs the binding only when both are
 * found.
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
import com.garlenor.threeclicks.ui.BodyTextView;

public final class FragmentInterResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its type with questionText, so only the distinct IDs in bind keep the two fields from
   * being swapped.
   */
  @NonNull
  public final BodyTextView interResultTxt;

  @NonNull
  public final BodyTextView questionText;

  private FragmentInterResultBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView interResultTxt, @NonNull BodyTextView questionText) {
    this.rootView = rootView;
    this.interResultTxt = interResultTxt;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentInterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // inter_result_txt is looked up first; if it and question_text are both missing, the error
    // names inter_result_txt.
    missingId: {
      id = R.id.inter_result_txt;
      BodyTextView interResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (interResultTxt == null) {
        break missingId;
      }

      id = R.id.question_text;
      BodyTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentInterResultBinding((LinearLayout) rootView, interResultTxt, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
