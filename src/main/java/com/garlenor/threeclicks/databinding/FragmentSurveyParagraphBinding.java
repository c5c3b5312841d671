/*
 * Gives typed access to the fragment_survey_paragraph layout under a LinearLayout root. The six
 * views are a header, a RadioGroup of answers, the question text, a LinearLayout for results, a
 * summary text and a vote Button. The inflate overloads build the tree and delegate to bind. bind
 * resolves all six children by ID in a fixed sequence and constructs the binding only when every
 * lookup succeeds. On the first failure it throws with that view's resource name.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentSurveyParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView paragraphHeader;

  /**
   * Looked up once by ID in bind; answer buttons placed inside it are not given fields of their
   * own.
   */
  @NonNull
  public final RadioGroup surveyAnswersRadioGroup;

  @NonNull
  public final BodyTextView surveyQuestion;

  /**
   * A separate LinearLayout nested in the tree, not the root; getRoot returns the outer layout,
   * and this field is the inner one found by ID.
   */
  @NonNull
  public final LinearLayout surveyResultsLinearLayout;

  @NonNull
  public final BodyTextView surveySummary;

  @NonNull
  public final Button voteBtn;

  private FragmentSurveyParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView paragraphHeader, @NonNull RadioGroup surveyAnswersRadioGroup,
      @NonNull BodyTextView surveyQuestion, @NonNull LinearLayout surveyResultsLinearLayout,
      @NonNull BodyTextView surveySummary, @NonNull Button voteBtn) {
    this.rootView = rootView;
    this.paragraphHeader = paragraphHeader;
    this.surveyAnswersRadioGroup = surveyAnswersRadioGroup;
    this.surveyQuestion = surveyQuestion;
    this.surveyResultsLinearLayout = surveyResultsLinearLayout;
    this.surveySummary = surveySummary;
    this.voteBtn = voteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is added here, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_survey_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyParagraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // Six lookups run in declaration order. If survey_question, survey_summary and vote_btn are
    // all missing, the message names survey_question, the earliest of them.
    missingId: {
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.survey_answers_radio_group;
      RadioGroup surveyAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswersRadioGroup == null) {
        break missingId;
      }

      id = R.id.survey_question;
      BodyTextView surveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestion == null) {
        break missingId;
      }

      id = R.id.survey_results_linear_layout;
      // A view with this ID that is not a LinearLayout throws ClassCastException on assignment,
      // not the missing-view error.
      LinearLayout surveyResultsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultsLinearLayout == null) {
        break missingId;
      }

      id = R.id.survey_summary;
      BodyTextView surveySummary = ViewBindings.findChildViewById(rootView, id);
      if (surveySummary == null) {
        break missingId;
      }

      id = R.id.vote_btn;
      Button voteBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails this cast even when all six
      // children were found.
      return new FragmentSurveyParagraphBinding((LinearLayout) rootView, paragraphHeader,
          surveyAnswersRadioGroup, surveyQuestion, surveyResultsLinearLayout, surveySummary,
          voteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
