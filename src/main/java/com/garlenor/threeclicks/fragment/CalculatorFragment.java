/*
 * Builds a scoring calculator screen for one note and evaluates its result formula. onCreateView
 * loads the note's questions, choice answers and answer bands, then adds one child fragment per
 * question under the tag "noteId_questionId". It also seeds a question-id-to-value map and
 * rewrites the stored formula so BeanShell can run it. Callers store each question's value with
 * updateResultMap and then call updateResult. updateResult puts the values into the formula's {id}
 * placeholders, evaluates it and keeps the number. getCalculatorResultTextAndColor maps that
 * number to an answer band, and getResultInHTML renders everything as an HTML table, using the
 * hosting activity to describe choice answers.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bsh.EvalError;
import bsh.Interpreter;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Answer;
import com.garlenor.threeclicks.daogenerator.model.AnswerDao;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answer;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answerDao;
import com.garlenor.threeclicks.daogenerator.model.Question;
import com.garlenor.threeclicks.daogenerator.model.QuestionDao;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CalculatorFragment extends Hilt_CalculatorFragment {

    /**
     * Argument keys for the child question fragments built in onCreateView; each child gets
     * note_id, QUESTION_ID and QUESTION_TEXT, plus the type-specific keys below.
     */
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TEXT = "question_text";
    public static final String QUESTION_POINTS = "question_points";
    public static final String QUESTION_FORMULA = "question_formula";
    public static final String QUESTION_MIN_VALUE = "question_min_value";
    public static final String QUESTION_MAX_VALUE = "question_max_value";
    /**
     * A whole number standing alone in a formula: not part of a name (log10), a decimal, an
     * exponent or a {questionId} placeholder.
     */
    static final String WHOLE_NUMBER = "(?<![\\w.{]|[eE][-+])(\\d+)(?![\\w.}])";
    /**
     * Supplies the stored user name that getResultInHTML prints beside the timestamp.
     */
    @Inject
    public LocalRepository localRepository;
    /**
     * Questions of this note in ascending question id order, as queried in
     * loadQuestionsAndAnswers; both the child fragments and the HTML rows follow this order.
     */
    private List<Question> mQuestionsList;
    /**
     * Ids of the inter_result questions, in question order, rebuilt on every onCreateView.
     */
    private List<Long> mInterResultQuestionsList;
    private List<Choice_question_answer> mChoiceQuestionAnswersList;
    private List<Answer> mAnswersList;
    /**
     * Current numeric value of every question, keyed by question id. Every listed question starts
     * at 0.0, so each {id} placeholder in the formula has a value. Getters return this live map,
     * not a copy.
     */
    private HashMap<Long, Double> mResultsMap;
    private TextView mParagraphHeaderTextView;
    private TextView mCalculatorHeader;
    private TextView mCalculatorFooter;
    private LinearLayout mQuestionsContainer;
    /**
     * Last value computed by updateResult: 0 until the first evaluation, NaN after a failed one.
     */
    private double mResult;
    /**
     * Result formula after the rewrites in onCreateView, still holding {questionId} placeholders
     * that updateResult fills each time.
     */
    private String mResultFormula;
    /**
     * True until updateResult first runs after the view was created, so the usage event is logged
     * once per view creation.
     */
    private boolean mIsCalcFirstUse;
    private long mNoteId;
    private String mParagraphHeader;
    /**
     * Time stamped into the last HTML report; stays 0 until getResultInHTML has run.
     */
    private long mPDFTimestamp;
    private OnGeneratePdfClickedListener mListener;

    /**
     * Arguments are passed through unchanged; onCreateView reads title, title_hidden, calc_header,
     * calc_footer, calc_result_formula and note_id from them.
     */
    public static CalculatorFragment newInstance(Bundle bundle) {
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fails fast, while attaching, when the activity cannot supply choice-answer text, because
     * getResultInHTML calls it for every choice question.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnGeneratePdfClickedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnGeneratePdfClickedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_calculator, container, false);
        final Bundle arguments = getArguments();
        mParagraphHeaderTextView = v.findViewById(R.id.paragraph_header);
        mCalculatorHeader = v.findViewById(R.id.calculator_header);
        mQuestionsContainer = v.findViewById(R.id.questions_continer_layout);
        mCalculatorFooter = v.findViewById(R.id.calculator_footer);
        // The title is kept in a field because getParagraphHeader and the HTML report reuse it.
        mParagraphHeader = arguments.getString("title");
        boolean title_hidden = arguments.getBoolean("title_hidden");
        mParagraphHeaderTextView.setText(mParagraphHeader);
        if (title_hidden) {
            mParagraphHeaderTextView.setVisibility(View.GONE);
        }
        mCalculatorHeader.setText(arguments.getString("calc_header"));
        mCalculatorFooter.setText(arguments.getString("calc_footer"));
        mResultFormula = arguments.getString("calc_result_formula");
        // Maps the formula's function names to Java Math calls in this order, then turns
        // standalone whole numbers into decimals. For example, "sqrt({3})/2+log(100)" becomes
        // "Math.sqrt({3})/2.0+Math.log10(100.0)". The "10" in log10 and the "3" inside {3} are
        // left alone, because WHOLE_NUMBER skips digits next to letters, dots or braces. In the
        // same way "1.5" and "2e-3" are untouched.
        mResultFormula = mResultFormula.replace("power", "Math.pow");
        mResultFormula = mResultFormula.replace("sqrt", "Math.sqrt");
        mResultFormula = mResultFormula.replace("log", "Math.log10");
        mResultFormula = mResultFormula.replace("ln", "Math.log");
        // Whole-number constants become decimals, so that 1/2 is 0.5 and not integer division.
        mResultFormula = mResultFormula.replaceAll(WHOLE_NUMBER, "$1.0");

        // A long press on the header opens the paragraph info dialog with the same arguments;
        // returning false does not mark the long click as consumed.
        mParagraphHeaderTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new ParagraphInfoDialog(getActivity(), arguments).show();
                return false;
            }
        });

        // The note id also becomes the container view's id, so that each child fragment's add
        // transaction targets this note's container.
        mNoteId = arguments.getLong("note_id");
        mQuestionsContainer.setId((int) mNoteId);

        //get questions list
        loadQuestionsAndAnswers(mNoteId);

        // Created after the questions are loaded and before the loop, which seeds an entry for
        // each question.
        mResultsMap = new HashMap<>();
        mInterResultQuestionsList = new ArrayList<>();

        //creating fragments for each question
        for (Question question : mQuestionsList) {
            // The question id serves three purposes: it is the key in mResultsMap, part of the
            // fragment tag and the number inside a {id} placeholder.
            Long question_id = question.getQuestion_id();

            //adding default result value (0) for each question
            mResultsMap.put(question_id, 0.0);
            // After recreation the fragment manager has restored the question's fragment already.
            boolean restored = getParentFragmentManager().findFragmentByTag(mNoteId + "_" + question_id) != null;

            // Each child gets its own argument bundle. A child fragment is built every time, but
            // it is added only if no fragment with the tag "noteId_questionId" exists yet, so a
            // recreated screen gets no duplicate rows.
            Bundle questionArgs = new Bundle();
            questionArgs.putLong("note_id", mNoteId);
            questionArgs.putLong(QUESTION_ID, question_id);
            questionArgs.putString(QUESTION_TEXT, question.getText());

            // Question types outside these five cases get no child fragment, yet they keep their
            // 0.0 entry in the map and still appear in the HTML report.
            switch (question.getType()) {
                case "input":
                    Double min_value = question.getMin_value();
                    Double max_value = question.getMax_value();
                    // Bounds are passed only as a pair; if either one is null, the input fragment
                    // receives neither.
                    if (min_value != null && max_value != null) {
                        questionArgs.putDouble(QUESTION_MIN_VALUE, min_value);
                        questionArgs.putDouble(QUESTION_MAX_VALUE, max_value);
                    }
                    InputQuestionFragment inputQuestionFragment = InputQuestionFragment.newInstance(questionArgs);
                    if (!restored) getParentFragmentManager().beginTransaction()
                            .add(mQuestionsContainer.getId(), inputQuestionFragment, mNoteId + "_" + question_id).commit();
                    break;

                case "switch":
                    //get question points
                    double questionPoints = question.getPoints();
                    questionArgs.putDouble(QUESTION_POINTS, questionPoints);
                    SwitchQuestionFragment switchQuestionFragment = SwitchQuestionFragment.newInstance(questionArgs);

                    if (!restored) getParentFragmentManager().beginTransaction()
                            .add(mQuestionsContainer.getId(), switchQuestionFragment, mNoteId + "_" + question_id).commit();
                    break;

                case "choice":
                    CalcChoiceQuestionFragment calcChoiceQuestionFragment = CalcChoiceQuestionFragment.newInstance(questionArgs);
                    if (!restored) getParentFragmentManager().beginTransaction()
                            .add(mQuestionsContainer.getId(), calcChoiceQuestionFragment, mNoteId + "_" + question_id).commit();
                    break;

                // Inter-result questions carry their own formula to the child fragment and are
                // recorded in mInterResultQuestionsList for callers of
                // getInterResultQuestionsList.
                case "inter_result":

                    questionArgs.putString(QUESTION_FORMULA, question.getFormula());
                    // add to list of inter result questions
                    mInterResultQuestionsList.add(question_id);
                    InterResultFragment interResultFragment = InterResultFragment.newInstance(questionArgs);
                    if (!restored) getParentFragmentManager().beginTransaction()
                            .add(mQuestionsContainer.getId(), interResultFragment, mNoteId + "_" + question_id).commit();
                    break;
                case "label":
                    CalcLabelFragment labelFragment = CalcLabelFragment.newInstance(questionArgs);
                    if (!restored) getParentFragmentManager().beginTransaction()
                            .add(mQuestionsContainer.getId(), labelFragment, mNoteId + "_" + question_id).commit();
                    break;

            }
        }

        // The answers given before recreation count again, as the restored questions show them.
        if (savedInstanceState != null) {
            // This runs after the 0.0 seeding, so saved values overwrite the defaults while
            // questions without a saved value stay at 0.0.
            mResultsMap.putAll((HashMap<Long, Double>) savedInstanceState.getSerializable("results_map"));
        }

        // The result resets to 0 on each view creation; it is not restored from saved state and
        // stays 0 until updateResult runs again.
        mIsCalcFirstUse = true;
        mResult = 0;
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the value map is saved; mResult and the question lists are rebuilt in onCreateView.
        outState.putSerializable("results_map", mResultsMap);
    }

    /**
     * Runs three separate queries filtered by note id. Only the questions are sorted, by question
     * id; answers and choice answers come back in whatever order the query returns.
     */
    private void loadQuestionsAndAnswers(long note_id) {

        mQuestionsList = ThreeClicksApp.getDaoSession()
                .getQuestionDao()
                .queryBuilder()
                .where(QuestionDao.Properties.Note_id.eq(note_id))
                .orderAsc(QuestionDao.Properties.Question_id)
                .list();

        mChoiceQuestionAnswersList = ThreeClicksApp.getDaoSession()
                .getChoice_question_answerDao()
                .queryBuilder()
                .where(Choice_question_answerDao.Properties.Note_id.eq(note_id))
                .list();

        mAnswersList = ThreeClicksApp.getDaoSession()
                .getAnswerDao()
                .queryBuilder()
                .where(AnswerDao.Properties.Note_id.eq(note_id))
                .list();
    }

    /**
     * Finds the first answer, in list order, whose half-open range [min, max) holds the result;
     * with bands 0–5 and 5–10, a result of 5 falls into the second band. Returns null when no band
     * matches, including for NaN, because every comparison with NaN is false.
     */
    private AnswerTextAndColor matchAnswerToResult(double result) {
        AnswerTextAndColor answerTextAndColor = new AnswerTextAndColor();
        for (Answer answer : mAnswersList) {
            if (result >= answer.getMin() && result < answer.getMax()) {
                answerTextAndColor.setText(answer.getText());
                answerTextAndColor.setColor(answer.getColor());
                return answerTextAndColor;
            }
        }
        return null;
    }

    /**
     * Overwrites the stored value for one question id; updateResult has to be called afterwards
     * for mResult to reflect it.
     */
    public void updateResultMap(long key, double result) {
        mResultsMap.put(key, result);
    }

    /**
     * Works on a copy of the prepared formula, so the placeholders are still there for the next
     * evaluation.
     */
    public void updateResult() {

        String formula = mResultFormula;
        Interpreter interpreter = new Interpreter();

        // With {3} stored as -3.0, "5.0-{3}" becomes "5.0-(-3.0)". Values are written by
        // Double.toString, so they always carry a decimal point.
        for (Long key : mResultsMap.keySet()) {
            // In parentheses, so that a negative value may follow an operator: 5-(-3.0).
            formula = formula.replace("{" + key + "}", "(" + mResultsMap.get(key) + ")");
        }

        try {
            // Assigns to a BeanShell variable so the value can be read back as a Number, whether
            // it is an integer or floating point. A fresh Interpreter is used on every call, so no
            // variables carry over between evaluations.
            interpreter.eval("result = " + formula);
            mResult = ((Number) interpreter.get("result")).doubleValue();
        } catch (EvalError evalError) {
            evalError.printStackTrace();
            // No result rather than the last one: NaN matches no answer, so the bar hides.
            mResult = Double.NaN;
        }

        //log first use
        if (mIsCalcFirstUse) {
            EventLogger.calculatorUseEvent(mNoteId);
            mIsCalcFirstUse = false;
        }
    }

    public double getCalculatorResult() {
        return mResult;
    }

    /**
     * Recomputed on every call from mResult and the loaded answer bands; returns null when no band
     * matches.
     */
    public AnswerTextAndColor getCalculatorResultTextAndColor() {
        return matchAnswerToResult(mResult);
    }

    /**
     * The live list, filled in onCreateView.
     */
    public List<Long> getInterResultQuestionsList() {
        return mInterResultQuestionsList;
    }

    /**
     * The live map, so changes made through it by a caller affect the next updateResult.
     */
    public HashMap<Long, Double> getResultsMap() {
        return mResultsMap;
    }

    public String getParagraphHeader() {
        return mParagraphHeader;
    }

    public long getPDFTimestamp() {
        return mPDFTimestamp;
    }

    /**
     * Builds a table with these rows: title, user name and date, and an image; the header text;
     * one row per question in question order; the result row; and the footer text. It also sets
     * mPDFTimestamp as a side effect, so getPDFTimestamp gives the same instant as the printed
     * date.
     */
    public String getResultInHTML() {

        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<table>" +
                "<tr><td class=\"name-author\">" + mParagraphHeader + "<br><span>");
        mPDFTimestamp = System.currentTimeMillis();
        // The date is printed as day-month-year and a 24-hour time; an unset user name prints as
        // an empty string.
        htmlBuilder.append(localRepository.getString("user_name", "") + " " + ThreeClicksHelper.millisToDate(mPDFTimestamp, "dd-MM-yyyy kk:mm"));
        htmlBuilder.append("</span></td><td class=\"logo\"><img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAANcAAABLCAYAAADj2RKNAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyJpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMC1jMDYxIDY0LjE0MDk0OSwgMjAxMC8xMi8wNy0xMDo1NzowMSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENTNS4xIFdpbmRvd3MiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NkU1NDUyM0VDMEVEMTFFNTg5QTVCM0ZENjMxMDZDM0MiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NkU1NDUyM0ZDMEVEMTFFNTg5QTVCM0ZENjMxMDZDM0MiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDo2RTU0NTIzQ0MwRUQxMUU1ODlBNUIzRkQ2MzEwNkMzQyIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDo2RTU0NTIzREMwRUQxMUU1ODlBNUIzRkQ2MzEwNkMzQyIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/Pk8N/msAAAy6SURBVHja7F1Bdts4EoX9cgDNmwM0e5HNbKKcwPIqvbN8gkhzgdgnkHQCKRcYMiews+tZSTmB1ZvZzELyAfKsPoGGpXyMqhmSKJAgTcv138OTRJEgCNZHFQoF4Gy/3xuFQhEe51oFCkVDIM1F6fuHt6M0DbVGFIr6fKLENVecpjsimVaRQtGMWRinBIu1ahSKZvpcIyWYQtEMuSzByEzsaTUpFGHJRSAHx1IJplCEJxehrwRTKOqRa+0g2CYlWF+rTKHwJ9cXx7k9aDAlmELhQ66///u/i/QjERJspFWnUJTjzMYWnp2dHT7hgpeQZ5wSMtEqVCiO4LG6P5ELBJumHxNBXrfQeC8C//jtX6R5B+hDvoMmzoL6no/0+Z/f/7lScVEEJRcIRtpLMpCcpAQbd5xQ9CwfQSof7NJ0T/3ROkRLy7B0nEL5J6Gv7Uj9U53PXY10+gzrUyPXm6KTyORLCbZNv94VtPAWNNhsukYwkOomTZ8c5Xf1MYmYozQ/ItesIskGjv+/NXRtF9ATPMNJDvOUjnOlhCFBukQLbhwE68xYWEoEGvzewLQNVSYSkGWa9xzEVSiqkwsEI3X93pSPg/1f+J6bYCT8Am1bBzcgWaTio6hFLhBsCw3mIpiN5ug/E7FiCH/ToOd7UIIpapMLBNuliTRY0kWCgVijlvsSd2oiKmqTi5FsbOSDzf2WiDVtmVi8IdGpOYow5GIEGwsI9tB0NEdKrIGRjclxkHl7C1OX0t/wSc9075nXEGVoCpeOlKgYdxNvql4IVz19nTucBzFc9U0JQexLqgJ3uj2WoC9FzyVdU2TCrg8KHch+ZZqLE8zIXPUxoj5Cay3SilKnQpIK6nuJsKbnbNN0LdDOFoOGtZfiNWkuRrB1Shwi2J1D0Cfpeb8EHmyeeBDL+74U+QCHxVxw+semtFdbgMaOXqvWxLvmfoJdnciRNyEKBYKRJ3FpykOMgkVzeGitdRViMQFbpPe6Mu4og0FDL9yl8VdVSYDBdvtsUc7/3GSmSJD75wxTQnklTjJnnaAhofwukGdUcJ6BZbb2rYM3oR6cXPXQYLGjrzKCF/GSrqlxyyvhebcBHm8mIE9EL4xMysAyJdHOK08htWFhUpN6gDSpGQZWtzGV9K/JIbVwkIrqdORx+16VOgi64i7Gwqiv4nJe1Fo6AOp7GKIF83AqSEgTmQ6DgmjT9AAzt2pZScAoQqW1MT4PYpH5f52mXUk+G1N/2MbWwbw1cjGSjdHauwj2UHEsTGqCfQ74WNfG7RbfdphYI4HZ7oMhBKzXIWKNA+TjgxsELzRrFuYQbIqo+tjR0pMGu0QMoxQiAUkr+z7U87zkKRHwZDYx2N0HwS6LtEVHiNXkYD/NmHhM7z9tRXMxgiXG7aqvEs1xEbofcqpAH+OuwVs0IrihiAXMhbddoUszw6e0QZ3kxZn+RXNhI4YmQpbWDlOuh07mtTC/SHhPxQ8BlZhuZGV8YY1ShEZsKLj+EKUSyskBr2AQYrHZ5y5Zuc5zRoE05PxxBYRTYzDNJRetrmvkEQlNwOfeEnL9qVrrYA5K+qeLVLDyvKo0zncr7Kt9CmEteJhw0rFLibIYF3l5cfyWue6LcJUl13lF4X4JULNQ5sYvIpYVrp3QWTOs69wAsZYCTekTFCAh11Zwzsz3Prr53Wn3tZzmUBmxMgSbBRLkNollhCbxjaAO1miwy1Jxn0txUpBYIjOP/O4F5lq/osXQN7IlGaqEsUm8mOSQoNXAbsuCANL/Ln1urOQ6Xbg8qjufoQrSXuh/9RyOgSqQePNI8Kss4yct0xCmLZ3/FY3Eus4QAydXYp5nwmFTqNqKngpcJqF33VQU7pCNxaJCmVcpYUgbRR5yYzWpwbVUV3+YHxE/a29yUVTF9w9vvzRQKdTSfRK87MRT1fcE933NcD3/Hy/NzCUXfcXAANK4Vcf6Iq50QDa7luVabBZiKbWgEI6dSTvMXNW7yHoR8jlypiMUmVrPPr4G54AL2xfYYMQUNOtrqhEh0+vGJsxgdwQHyI0rgLdRbyGm+LuWOTss3YYVpkLa0aEHww9LqjnSpCNC2DtRcvWqEgSrEoeO/6QGfolokvbIhZnHsYAkl57Ekpo0PYz0h8K7QOVSBDAPKxKMtN6vptpaKS6NOmqFXNgpxdWKr0z1OV1S8/Uq4GMNBOe8JG3Q1X3WtkJhrtynJi2GZRxoYaJrOEpWAQgWNUYump9Fy1obt9eRNm+oPFkSYxES03AUYuFOtEq9gKRvFMIYvy46fMZGFl9a2TzM1NNhOIIG0mkMK01nMB1nFd/lp0KHRl1iGVkMWqhdUT4LKzhGhdWBpC+1bWAWch24PKoXFRoZ18KrSY0lFcZ2t5b0PjNBndfxHroaphXKYSflfhRaLv3g5MJ0EdcCNYQZzfMKVA9Uqa5l3Q7mHK1DkTffRihQUyMbI/liuoWVKY/SoHrpeXreXAL2WLGst5ltkBYQaFe9l3oPJR7eMi2PfKlcCZZGmPuQ6zwQsZaCihgHJJZ9cOlM44lgoZcic1C8wlTHyCXZWujGoy4Ggndc1Sxe57xbydonEvPQ5eGVyttC0BXpBSMXXO2SYMumtnhdGFnsmCWYeHcSkFFq1ycdMwmtZnf2ETwcA65GZhdy0RqYe5JnKFzxWKKVhWOC0sZjFYRcbOfJnsPuf9/UaruoPB8bn17CBourkLNjYIWLSIfftP/WxviNWc06Rizr9HHV+6Gf7CIYFmIZBCCzt7kobDzLvIcubTP3KI9rCGBXm1xwtceCG/mujVG1hfMlr53pSlr3KX0xtNfmBr9vjN/KSLMOai0f0tvtkEZ5rTo1RELzcdZQAyEx/aOSxtClbahBjQUNTCyQi2+1HBog1khgQ4+bJhZ7CWOo97bHblZVHSVtaS+h5y1C6x8zYewbubt+0VQDQ/WLRVld75bCkb7mmKafjWyKPpGMGmqKiN9COViZkq7xeF9Jc2EM60FIrMu2iMUg2ZwvJA7rLpiOA+T36QsNkHoe9dC0WSxd2PUnDQTSS8oXmWOIG1kxT/guXePxJwvmXEisyMjGsCyxds8gRNShlmzOF4pYjSwn1hCuG2p4Dn3epusB2igREmQSoIHxlodKS6vB1f5gZIPD75+DWFkTEcLUVDkW2C3lpRCLr4ORBG5g3rc4C0Dq3Lgp8B5eN+R0WZmCIIVzB7EGRriuQeDdS0I4OX6FObALWYmSNSe6SjDW8NTtH81QF9uWG4g65uGObQsVQiZ2MAULLZg3JcSivpVknCdk1EXol0Gd4QX6iR8rODx25jgxblWTmGXYNnRtUcNzD+8gOQqkEeZ0H4pC8R3T2wmeYScsO0VKXAj7QMM8TY087vG/z/NzjW3robTcZ/v9/seXszNOrKmRjfOMG9wxMjjYApFEsl8KXhJV3iPs6JU5cbAQoUGJMK07PNwQog4GkIWohPy2HkoJZfmUSy6hq/3FEUuhaAOcXNnlrCXEamVwWKF46ThnxLpRYikUDZALHX5Xh1aJpVAIwc3CMk/asw0OKxSnoLmUWApFi+RKlFgKRXhyHaIulFiKDCKT2YeqRh7RidVJJCHXokvhTApvUMjanqVlzfzmLA8SoEkAYZwIyRUHIHMb5Pr5eWjQi9L3D2/3SCOVzZMgV1Yg78xx5vgd/h+a41oS9r332bE5jj+Z4xSMGxA2wu8hu2c2jwGSnVExyOTB72NQpiXLd477bjINxMgcY177LH/bCNyZ41ysZeY7hz0WZ8o/ypSj6BgvLz3PwPLpMJjMyDXCuu6K0yDXxvx1EZYBBOABAhsxwYrxn8F/DyDAEz43SFMImT13A0EeMsIZls8cac++P7Gy3CHZaze43x2+j9hzTDOaYo//5+w6e+wBx+x9Bgw7By/HkpVjn6mXPnuG7DF+Xj65FCdHLiuQ0xxz0WqKYcaENExA8/IzGSG1BIwh0Flzzgo5/4xLhH6Kc3h5lgVm4ZKRcMq0iM1n70GuXs41PE1LjkX8Ppxcum3r68CICdgKvyNz3FYnYcJGDqwrRpw+0xacdDbqvIfj2bUuvuJauu4Wn30cz4PdE2trjvOurCZ8l0P4LyhDhHLsUH4b7b7NkKisn8iddva6BcqdsPLMco7REgC5ARhKrtOEjaK5QHoHISCBsbOSR+a4mVwPpCOhHOP3FYRoDeJsmRCtkN+OETM7EfEe5yWZz3tznIayY98tqXrsHkSKb6w8HEnm2gTJluua3e/C5E994ce2LK8xyE73fEQd3CIffmxhjmuNrEx26oyahYoaHrKYmYVta+J5gQn7rOBmoe6JrKiDR2i1trdzJQ3xJzPROokz1VoKRTPQPpdC0RD+J8AAQcMlN12Zi8YAAAAASUVORK5CYII=\" alt=\"\"/></td></tr>" +
                "<tr><td class=\"header_footer\" colspan=\"2\">");
        htmlBuilder.append(mCalculatorHeader.getText());
        htmlBuilder.append("</td></tr>");
        Question question;
        // Every listed question was seeded into mResultsMap, so the get calls below always find a
        // value to unbox.
        for (int i = 0; i < mQuestionsList.size(); i++) {
            question = mQuestionsList.get(i);
            String questionType = question.getType();

            // Labels take a full-width row with no value cell, then skip the value handling.
            if ("label".equals(questionType)) {
                htmlBuilder.append("<tr><td class=\"label\" colspan=\"2\">");
                htmlBuilder.append(question.getText());
                htmlBuilder.append("</td></tr>");

                continue;
            }
            if ("inter_result".equals(questionType)) {
                htmlBuilder.append("<tr><td class=\"label\">");
                htmlBuilder.append(question.getText());
                htmlBuilder.append("</td><td class=\"label\">");
                // The "#.##" format keeps at most two fraction digits and drops trailing zeros:
                // 3.14159 prints as 3.14 and 2.0 as 2.
                htmlBuilder.append(new DecimalFormat("#.##").format(mResultsMap.get(question.getQuestion_id())));
                htmlBuilder.append("</td></tr>");
            } else if ("switch".equals(questionType)) {
                htmlBuilder.append("<tr><td class=\"question\">");
                htmlBuilder.append(question.getText());
                htmlBuilder.append("</td><td class=\"ans\">");
                // A switch question prints 1 for any nonzero stored value and 0 otherwise,
                // whatever its points.
                htmlBuilder.append(new DecimalFormat("#.##").format(mResultsMap.get(question.getQuestion_id()) != 0 ? 1 : 0));
                htmlBuilder.append("</td></tr>");
            } else if ("choice".equals(questionType)) {
                htmlBuilder.append("<tr><td class=\"question\">");
                htmlBuilder.append(question.getText());
                htmlBuilder.append("</td><td class=\"ans\">");
                // Choice questions print text that the hosting activity supplies for this note and
                // question, not a number.
                htmlBuilder.append(mListener.getCalcChoiceQuestionResultText(mNoteId, question.getQuestion_id()));
                htmlBuilder.append("</td></tr>");
            } else {
                // Input questions, and any other type, print their stored value.
                htmlBuilder.append("<tr><td class=\"question\">");
                htmlBuilder.append(question.getText());
                htmlBuilder.append("</td><td class=\"ans\">");
                htmlBuilder.append(new DecimalFormat("#.##").format(mResultsMap.get(question.getQuestion_id())));
                htmlBuilder.append("</td></tr>");
            }
        }
        // Recomputes the band from the current mResult. If no band matches, the description cell
        // stays empty.
        AnswerTextAndColor answerTextAndColor = matchAnswerToResult(mResult);
        String resultDesc = answerTextAndColor != null ? answerTextAndColor.getText() : "";
        htmlBuilder.append("<tr><td class=\"result_desc\">" + resultDesc + "</td><td class=\"result_points\">");
        // A failed evaluation stores NaN, and DecimalFormat renders that as its NaN symbol.
        htmlBuilder.append(new DecimalFormat("#.##").format(mResult));

        htmlBuilder.append("</td></tr>" +
                "<tr><td class=\"header_footer\" colspan=\"2\">");
        htmlBuilder.append(mCalculatorFooter.getText());
        htmlBuilder.append("</td></tr></table>");

        return htmlBuilder.toString();

    }

    /**
     * Implemented by the activity that hosts this fragment, as enforced in onAttach.
     */
    public interface OnGeneratePdfClickedListener {
        String getCalcChoiceQuestionResultText(long note_id, long question_id);
    }

    /**
     * Holds the text and color of the matched answer band; a new instance is created for each
     * lookup in matchAnswerToResult.
     */
    public class AnswerTextAndColor {
        private String mText;
        private String mColor;

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }
    }
}
