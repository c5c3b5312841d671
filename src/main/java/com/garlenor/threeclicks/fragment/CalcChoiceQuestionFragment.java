/*
 * Shows one calculator question as a collapsible list of radio choices and reports the points of
 * the chosen answer to the host. onCreateView reads the note and question ids, and loadAnswers
 * then queries all choice answers of the note, keeps those of this question and builds one radio
 * button for each. Two maps keyed by button id hold each choice's text and points. The
 * checked-change listener reads both maps to show the answer, notify the host and collapse the
 * list. The host activity must implement SwitchQuestionFragment.OnQuestionCheckedChangeListener.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answer;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answerDao;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.HashMap;
import java.util.List;

public class CalcChoiceQuestionFragment extends Fragment {

    private TextView mQuestionTxtView;
    private TextView mAnswerTxtView;
    private RadioGroup mChoiceAnswersRadioGroup;
    private LinearLayout mChoicesArrowLinearLayout;
    private ImageView mChoicesArrowImgView;
    private List<Choice_question_answer> mChoiceQuestionAnswersList;
    /**
     * Keyed by radio button id, which is the choice's position among this question's answers (0,
     * 1, 2 and so on); both maps use the same keys.
     */
    private HashMap<Integer, Double> mChoicesPointsHashMap;
    private HashMap<Integer, String> mChoicesTextsHashMap;

    /**
     * Tracks the arrow toggle; it starts false, so the first arrow tap shows the group.
     */
    private boolean mAreChoicesVisible = false;

    private SwitchQuestionFragment.OnQuestionCheckedChangeListener mListener;
    private long mNoteId;
    private long mQuestionId;

    public static CalcChoiceQuestionFragment newInstance(Bundle bundle) {
        CalcChoiceQuestionFragment choiceFragment = new CalcChoiceQuestionFragment();
        choiceFragment.setArguments(bundle);
        return choiceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fails at attach time if the host cannot receive answer changes, since every checked change
     * calls mListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (SwitchQuestionFragment.OnQuestionCheckedChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnQuestionCheckChangeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calc_choice_question, container, false);
        mAnswerTxtView = rootView.findViewById(R.id.choice_answer_txt_view);
        mQuestionTxtView = rootView.findViewById(R.id.choice_question_txt_view);
        mChoiceAnswersRadioGroup = rootView.findViewById(R.id.choice_answers_radio_group);
        mChoicesArrowLinearLayout = rootView.findViewById(R.id.choices_arrow_layout);
        mChoicesArrowImgView = rootView.findViewById(R.id.choices_arrow_img);

        final Bundle arguments = getArguments();
        mNoteId = arguments.getLong("note_id");
        mQuestionId = arguments.getLong("question_id");
        final String questionText = arguments.getString("question_text");

        mQuestionTxtView.setText(questionText);

        // Runs after mNoteId and mQuestionId are read, because the query and the filter use them.
        loadAnswers();

        mChoiceAnswersRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the second choice gives checkedId 1, so its points and text both come
                // from key 1.
                final double answerPoints = mChoicesPointsHashMap.get(checkedId);
                mAnswerTxtView.setText(mChoicesTextsHashMap.get(checkedId));
                mListener.onQuestionCheckedChange(mNoteId, mQuestionId, answerPoints);
                // Choosing an answer collapses the list and resets the arrow, keeping the flag in
                // step with what is shown.
                mChoiceAnswersRadioGroup.setVisibility(View.GONE);
                mAreChoicesVisible = false;
                mChoicesArrowImgView.setImageResource(R.drawable.ic_choices_show_arrow);
            }
        });

        mChoicesArrowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAreChoicesVisible) {
                    mChoiceAnswersRadioGroup.setVisibility(View.GONE);
                    mAreChoicesVisible = false;
                    mChoicesArrowImgView.setImageResource(R.drawable.ic_choices_show_arrow);
                } else {
                    mChoiceAnswersRadioGroup.setVisibility(View.VISIBLE);
                    mAreChoicesVisible = true;
                    mChoicesArrowImgView.setImageResource(R.drawable.ic_choices_hide_arrow);
                }
            }
        });

        return rootView;
    }

    /**
     * Text of the last chosen answer, or whatever the layout shows before any choice is made.
     */
    public String getAnswerText() {
        return mAnswerTxtView.getText().toString();
    }

    private void loadAnswers() {
        // Fetches every answer of the note, not just this question's; the loop filters by question
        // id, so a note with two questions returns the answers of both here.
        mChoiceQuestionAnswersList = ThreeClicksApp.getDaoSession().getChoice_question_answerDao().queryBuilder()
                .where(Choice_question_answerDao.Properties.Note_id.eq(mNoteId))
                .list();

        mChoicesPointsHashMap = new HashMap<>();
        mChoicesTextsHashMap = new HashMap<>();
        final Typeface bodyFont = ThreeClicksHelper.getBodyFont(getActivity());
        // Counts only matching answers, so ids stay 0 to n-1 in query order even when answers of
        // other questions come in between.
        int i = 0;
        for (Choice_question_answer choiceQuestionAnswer : mChoiceQuestionAnswersList) {
            if (mQuestionId == choiceQuestionAnswer.getQuestion_id()) {
                RadioButton radio = new RadioButton(getActivity());
                radio.setId(i);
                radio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // getDimension returns pixels as a float, and the cast truncates them, so 12.75 px
                // becomes 12.
                final int paddingTopAndBottom = (int) getResources().getDimension(R.dimen.calculator_choices_top_bottom_paddings);
                final int paddingLeft = (int) getResources().getDimension(R.dimen.survey_element_left_padding);
                radio.setPadding(paddingLeft, paddingTopAndBottom, 0, paddingTopAndBottom);
                if (bodyFont != null) {
                    radio.setTypeface(bodyFont);
                }
                final String radioText = choiceQuestionAnswer.getText();
                // Points are widened to double for the listener, so an answer worth 3 is reported
                // as 3.0.
                final double radioPoints = (double) choiceQuestionAnswer.getPoints();
                mChoicesTextsHashMap.put(i, radioText);
                mChoicesPointsHashMap.put(i, radioPoints);
                radio.setText(radioText);
                // COMPLEX_UNIT_PX because getDimension has already converted the size to pixels;
                // giving the value as sp would scale it a second time.
                radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.paragraph_content_font_size));
                radio.setButtonDrawable(R.drawable.survey_radio_btn_background);
                mChoiceAnswersRadioGroup.addView(radio);
                i++;
            }
        }
    }
}
