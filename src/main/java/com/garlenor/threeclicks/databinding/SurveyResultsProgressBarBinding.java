/*
 * Keeps the BodyTextView of the survey_results_progress_bar layout under a LinearLayout root.
 * Either inflate overload creates the layout and passes its root to bind. bind finds the text view
 * by id and builds the holder. If the view is missing, bind throws a NullPointerException whose
 * message carries the id's resource name.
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

public final class SurveyResultsProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyTextView surveyResultTxtView;

  /**
   * Private, so only bind creates instances, after confirming the text view exists.
   */
  private SurveyResultsProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView surveyResultTxtView) {
    this.rootView = rootView;
    this.surveyResultTxtView = surveyResultTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyResultsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyResultsProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation. addView attaches the root
    // afterwards and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.survey_results_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyResultsProgressBarBinding bind(@NonNull View rootView) {
    // Only one lookup runs, so the reported id on failure is always survey_result_txt_view.
    int id;
    missingId: {
      id = R.id.survey_result_txt_view;
      // findChildViewById searches only the views under rootView and returns null when none of
      // them has this id.
      BodyTextView surveyResultTxtView = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultTxtView == null) {
        break missingId;
      }

      // Reached only after a successful lookup. The cast requires the root to be a LinearLayout.
      return new SurveyResultsProgressBarBinding((LinearLayout) rootView, surveyResultTxtView);
    }
    // Converts the failing id into a resource name, so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
