/*
 * Binds the fragment_calc_choice_question layout, a LinearLayout root with two TextViews, a
 * RadioGroup, an ImageView and a nested LinearLayout, all required. Callers either inflate through
 * the overloads, which delegate to bind, or call bind on an existing view. bind resolves the five
 * ids in order and constructs the instance only when none is missing, so the public fields are
 * never null. No field exists for individual radio buttons, so code that works with the choices
 * must go through choiceAnswersRadioGroup.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class FragmentCalcChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choiceAnswerTxtView;

  @NonNull
  public final RadioGroup choiceAnswersRadioGroup;

  @NonNull
  public final TextView choiceQuestionTxtView;

  @NonNull
  public final ImageView choicesArrowImg;

  @NonNull
  public final LinearLayout choicesArrowLayout;

  private FragmentCalcChoiceQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choiceAnswerTxtView, @NonNull RadioGroup choiceAnswersRadioGroup,
      @NonNull TextView choiceQuestionTxtView, @NonNull ImageView choicesArrowImg,
      @NonNull LinearLayout choicesArrowLayout) {
    this.rootView = rootView;
    this.choiceAnswerTxtView = choiceAnswerTxtView;
    this.choiceAnswersRadioGroup = choiceAnswersRadioGroup;
    this.choiceQuestionTxtView = choiceQuestionTxtView;
    this.choicesArrowImg = choicesArrowImg;
    this.choicesArrowLayout = choicesArrowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentCalcChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root manually, so that the returned view is
   * always the layout root that bind expects. attachToParent true with a null parent would fail at
   * addView.
   */
  @NonNull
  public static FragmentCalcChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calc_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout and that contains all five ids below it;
   * otherwise it throws.
   */
  @NonNull
  public static FragmentCalcChoiceQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.choice_answer_txt_view;
      TextView choiceAnswerTxtView = ViewBindings.findChildViewById(rootView, id);
      if (choiceAnswerTxtView == null) {
        break missingId;
      }

      // The group is typed as a plain RadioGroup; a view of another class under this id fails the
      // assignment with ClassCastException.
      id = R.id.choice_answers_radio_group;
      RadioGroup choiceAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceAnswersRadioGroup == null) {
        break missingId;
      }

      id = R.id.choice_question_txt_view;
      TextView choiceQuestionTxtView = ViewBindings.findChildViewById(rootView, id);
      if (choiceQuestionTxtView == null) {
        break missingId;
      }

      id = R.id.choices_arrow_img;
      ImageView choicesArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (choicesArrowImg == null) {
        break missingId;
      }

      id = R.id.choices_arrow_layout;
      LinearLayout choicesArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (choicesArrowLayout == null) {
        break missingId;
      }

      return new FragmentCalcChoiceQuestionBinding((LinearLayout) rootView, choiceAnswerTxtView,
          choiceAnswersRadioGroup, choiceQuestionTxtView, choicesArrowImg, choicesArrowLayout);
    }
    // id holds whichever lookup failed first, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
