/*
 * Inflates or wraps the dialog_survey_paragraph layout and exposes its seven bound children as
 * typed fields: two buttons, a radio group, a nested linear layout, one HeaderTextView and two
 * BodyTextView instances. inflate builds the tree, optionally attaches it, and delegates to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all seven are
 * found, so every field of a returned binding is non-null.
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

public final class DialogSurveyParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoteCloseBtn;

  /**
   * Typed as HeaderTextView, so the view with id paragraph_header must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final RadioGroup surveyAnswersRadioGroup;

  @NonNull
  public final BodyTextView surveyQuestion;

  /**
   * A LinearLayout inside the root, separate from rootView; bind looks it up by id among the
   * root's children and does not use the root itself.
   */
  @NonNull
  public final LinearLayout surveyResultsLinearLayout;

  @NonNull
  public final BodyTextView surveySummary;

  @NonNull
  public final Button voteBtn;

  private DialogSurveyParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNoteCloseBtn, @NonNull HeaderTextView paragraphHeader,
      @NonNull RadioGroup surveyAnswersRadioGroup, @NonNull BodyTextView surveyQuestion,
      @NonNull LinearLayout surveyResultsLinearLayout, @NonNull BodyTextView surveySummary,
      @NonNull Button voteBtn) {
    this.rootView = rootView;
    this.dialogNoteCloseBtn = dialogNoteCloseBtn;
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
  public static DialogSurveyParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below attaches when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_survey_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyParagraphBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Seven lookups run in declaration order, from dialog_note_close_btn to vote_btn; the first
    // null breaks out with id still set to that view, so with survey_question and vote_btn both
    // absent, survey_question is the one reported.
    missingId: {
      id = R.id.dialog_note_close_btn;
      Button dialogNoteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteCloseBtn == null) {
        break missingId;
      }

      id = R.id.paragraph_header;
      // The lookup result is assigned straight to the custom type, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view message.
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

      // Every reference has been checked for null by this point; the root must be a LinearLayout
      // for this cast to succeed.
      return new DialogSurveyParagraphBinding((LinearLayout) rootView, dialogNoteCloseBtn,
          paragraphHeader, surveyAnswersRadioGroup, surveyQuestion, surveyResultsLinearLayout,
          surveySummary, voteBtn);
    }
    // The resource name takes the form package:id/entry, for example
    // com.garlenor.threeclicks:id/vote_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
