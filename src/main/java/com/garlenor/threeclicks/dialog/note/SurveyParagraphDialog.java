/*
 * Shows a survey note as a dialog: the answers stored for the note become radio buttons, and once
 * a vote exists those buttons give way to one percentage bar per answer. The constructor reads the
 * note's fields from the Bundle and loads the answers and the note row from the DAO session. It
 * sums the per-answer counts into mSurveyResultsMap and mTotalSurveyVotes. If the note already
 * holds an answer, updateViewWhenSurveyDone draws the results at once. Otherwise a vote tap saves
 * the vote locally through saveVote, redraws the view and posts the answer id to the server.
 * Opening and dismissal are each logged with the note id.
 */
package com.garlenor.threeclicks.dialog.note;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.daogenerator.model.Survey_answer;
import com.garlenor.threeclicks.daogenerator.model.Survey_answerDao;
import com.garlenor.threeclicks.dialog.BaseDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.request.PostSurveyAnswerJson;
import com.garlenor.threeclicks.jackson.response.PostSurveyAnswerJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.PostSurveyAnswerRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SurveyParagraphDialog extends BaseDialog {

    private TextView mParagraphTitle;
    private TextView mSurveyQuestion;
    private TextView mSurveySummary;
    private RadioGroup mSurveyAnswersRadioGroup;
    private Button mVoteButton;
    private LinearLayout mSurveyResultsLinearLayout;
    private Button mCloseBtn;
    private OnNoteSelectedListener mListener;
    private List<Survey_answer> mSurveyAnswerList;
    /**
     * Vote count per answer id as loaded at construction. saveVote writes the incremented count to
     * the database but leaves this map unchanged, so the view adds one for a fresh vote itself.
     */
    private HashMap<Integer, Integer> mSurveyResultsMap;
    /**
     * Answer id the note was already answered with, or null while the user has not voted.
     */
    private Integer mSurveyAnswer;
    private String mBtnTxt;
    private String mBtnLink;
    private Context mContext;
    private long mNoteId;
    /**
     * Opening time in whole seconds since the epoch, handed to the close event.
     */
    private long mDialogOpenTimestamp;
    /**
     * Sum of all loaded counts, plus one after a vote in this dialog; it is the divisor for every
     * percentage.
     */
    private int mTotalSurveyVotes;

    public SurveyParagraphDialog(final Context context, final LocalRepository localRepository, Bundle arguments){
        super(context);

        setContentView(R.layout.dialog_survey_paragraph);

        // The context must implement OnNoteSelectedListener; otherwise construction fails with a
        // ClassCastException that names the context.
        try {
            mListener = (OnNoteSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnNoteSelectedListener");
        }

        mContext = context;
        mParagraphTitle = findViewById(R.id.paragraph_header);
        mSurveyQuestion = findViewById(R.id.survey_question);
        mSurveyAnswersRadioGroup = findViewById(R.id.survey_answers_radio_group);
        mSurveySummary = findViewById(R.id.survey_summary);
        mVoteButton = findViewById(R.id.vote_btn);
        mSurveyResultsLinearLayout = findViewById(R.id.survey_results_linear_layout);

        mCloseBtn = findViewById(R.id.dialog_note_close_btn);

        String title = arguments.getString("title");
        // A hidden title removes the header with GONE, so it takes no space and the title text
        // goes unused.
        if (arguments.getBoolean("title_hidden")) {
            mParagraphTitle.setVisibility(View.GONE);
        } else{
            mParagraphTitle.setText(title);
        }

        mSurveyQuestion.setText(arguments.getString("survey_question"));
        mSurveySummary.setText(arguments.getString("survey_summary"));

        mNoteId = arguments.getLong("note_id");
        EventLogger.noteDialogOpenEvent(mNoteId);
        mDialogOpenTimestamp = System.currentTimeMillis() / 1000L;
        mSurveyAnswerList = loadAnswers(mNoteId);
        mSurveyResultsMap = new HashMap<>();

        Typeface bodyFont = ThreeClicksHelper.getBodyFont(context);
        // One radio button per stored answer, in query order. Padding and text size come from
        // dimension resources in pixels, hence COMPLEX_UNIT_PX.
        for(Survey_answer answer: mSurveyAnswerList){
            RadioButton radioButton = new RadioButton(context);
            radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            float padding = context.getResources().getDimension(R.dimen.survey_element_padding);
            radioButton.setPadding((int) context.getResources().getDimension(R.dimen.survey_element_left_padding), (int) padding, 0, (int) padding);
            if (bodyFont != null) {
                radioButton.setTypeface(bodyFont);
            }
            radioButton.setText(answer.getText());
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.paragraph_content_font_size));
            radioButton.setButtonDrawable(R.drawable.survey_radio_btn_background);
            int answerId = answer.getAnswer_id();
            // The answer id doubles as the view id, so getCheckedRadioButtonId later yields the
            // answer id directly and results can be looked up by it.
            radioButton.setId(answerId);
            int result = answer.getResult();
            mSurveyResultsMap.put(answerId, result);
            // Example: counts of 2, 1 and 1 give a total of 4.
            mTotalSurveyVotes += result;
            mSurveyAnswersRadioGroup.addView(radioButton);
        }

        // The first row matching the id is taken; with no matching row, get(0) throws
        // IndexOutOfBoundsException.
        Note currentNote = ThreeClicksApp.getDaoSession().getNoteDao().queryBuilder().where(NoteDao.Properties.Id.eq(mNoteId)).list().get(0);
        mSurveyAnswer = currentNote.getQuestion_answer();
        // A stored answer means the vote happened earlier, so results show at once without a
        // second save, and the totals stay as loaded.
        if (mSurveyAnswer != null){
            updateViewWhenSurveyDone(mSurveyAnswer, false);
        }

        if (bodyFont != null){
            mVoteButton.setTypeface(bodyFont);
        }

        mVoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedRadioButtonId = mSurveyAnswersRadioGroup.getCheckedRadioButtonId();
                // -1 is the RadioGroup value for no selection; the user gets a toast and nothing
                // is saved or sent.
                if (checkedRadioButtonId == -1) {
                    Toast.makeText(context, context.getString(R.string.voting_error_description), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The vote is saved locally and the view switched before the request is queued.
                // The server response is only logged and errors go to NetworkErrorsHandler, so the
                // local vote stands either way. The button takes no second tap while it fades out.
                mVoteButton.setEnabled(false);
                updateViewWhenSurveyDone(checkedRadioButtonId, true);

                // The endpoint is the server base, the API path and the request's own path joined
                // as plain strings.
                String url = context.getString(R.string.server) + context.getString(R.string.server_api) + Requests.POST_SURVEY_ANSWER.getUrl();

                PostSurveyAnswerJson postSurveyAnswerJson = new PostSurveyAnswerJson();
                postSurveyAnswerJson.setAnswer_id(checkedRadioButtonId);

                PostSurveyAnswerRequest postSurveyAnswerRequest = new PostSurveyAnswerRequest(
                        Requests.POST_SURVEY_ANSWER.getMethod(),
                        url,
                        new Response.Listener<PostSurveyAnswerJsonResponse>() {
                            @Override
                            public void onResponse(PostSurveyAnswerJsonResponse response) {
                                Timber.d("Answer " + checkedRadioButtonId + " saved on server");
                            }
                        },
                        new NetworkErrorsHandler(context, localRepository),
                        context
                ) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = super.getHeaders();
                        headers.put("apitoken", localRepository.getString("api_token", ""));
                        return headers;
                    }

                };
                postSurveyAnswerRequest.setJsonBody(postSurveyAnswerJson);

                RequestManager.getInstance(context.getApplicationContext()).addToRequestQueue(postSurveyAnswerRequest);
            }
        });

        mBtnTxt = arguments.getString("push_notification_btn_txt");
        mBtnLink = arguments.getString("push_notification_btn_link");
        // Without push text the close button keeps the label from the layout.
        if (mBtnTxt != null){
            mCloseBtn.setText(mBtnTxt);
        }

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; a link, if one was given, then goes to
                // ThreeClicksHelper together with the note id and the listener.
                dismiss();
                if (mBtnLink != null) {
                    ThreeClicksHelper.handleLink(mNoteId, mBtnLink, mListener, context);
                }
            }
        });

        customizeDialogWidth(context);
    }

    /**
     * Returns every answer whose Note_id matches. An empty list leaves the radio group empty and
     * the total at zero.
     */
    private List<Survey_answer> loadAnswers(long noteId) {
        return ThreeClicksApp.getDaoSession().getSurvey_answerDao()
                .queryBuilder().where(Survey_answerDao.Properties.Note_id.eq(noteId)).list();
    }

    /**
     * Builds one result row per radio button and swaps the answer controls for the results with a
     * fade. With shouldSaveVote true, the vote is persisted and counted first. With false,
     * mSurveyResultsMap and mTotalSurveyVotes are taken as already including the vote.
     */
    private void updateViewWhenSurveyDone(int checkedRadioId, boolean shouldSaveVote){
        int childCount = mSurveyAnswersRadioGroup.getChildCount();

        if (shouldSaveVote){
            saveVote(mNoteId, mSurveyResultsMap, checkedRadioId);
            // Incremented after saveVote so that the chosen answer and the others all divide by
            // the new total.
            mTotalSurveyVotes += 1;
        }

        for(int i = 0 ; i < childCount ; i++){

            RadioButton radioButton = (RadioButton) mSurveyAnswersRadioGroup.getChildAt(i);
            String answer = radioButton.getText().toString();
            double answerPercentage;

            // The map still holds the pre-vote count, hence the +1. Example: counts 2, 1, 1 and a
            // new vote for the second answer make the total 5; the chosen answer gets (1 + 1) / 5
            // = 40%, and the others get 2/5 = 40% and 1/5 = 20%.
            if (shouldSaveVote && radioButton.getId() == checkedRadioId){
                answerPercentage =  ((double) (mSurveyResultsMap.get(radioButton.getId()) + 1) / (double) mTotalSurveyVotes) * 100;
            } else{
                // An answered survey can hold no votes at all (its counts synced anew): 0%, not NaN.
                answerPercentage = mTotalSurveyVotes == 0 ? 0 : ((double) mSurveyResultsMap.get(radioButton.getId()) / (double) mTotalSurveyVotes) * 100;
            }

            View surveyResultsProgressBarLayout = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.survey_results_progress_bar, null);
            TextView surveyResultTextView = (TextView) surveyResultsProgressBarLayout.findViewById(R.id.survey_result_txt_view);
            surveyResultTextView.setText(answer);

            // The chosen answer's label is drawn in the theme color and all others in black.
            if (radioButton.getId() == checkedRadioId){
                surveyResultTextView.setTextColor(mContext.getResources().getColor(R.color.three_clicks_theme_color));
            } else{
                surveyResultTextView.setTextColor(Color.BLACK);
            }

            // At most one decimal, rounded half up: 100/3 shows as 33.3%, and 12.25 shows as
            // 12.3%.
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            final String answerPercentageResultText = decimalFormat.format(answerPercentage) + "%";

            // A horizontal bar whose onDraw paints the percentage text over the drawn progress.
            ProgressBar surveyResultProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal) {
                @Override
                protected synchronized void onDraw(Canvas canvas) {
                    super.onDraw(canvas);

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(getResources().getDimension(R.dimen.paragraph_content_font_size));
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                    Rect bounds = new Rect();
                    paint.getTextBounds(answerPercentageResultText, 0, answerPercentageResultText.length(), bounds);

                    // Progress runs from 0 to 100, so this is the filled fraction of the width.
                    float progressPercentage = (float) this.getProgress() / (float) 100;

                    float x;
                    // Subtracting the text bounds' centerY from half the height centers the text
                    // vertically on its baseline.
                    float y = this.getHeight()/2 - bounds.centerY();

                    // Below 30% the label sits just right of the fill's end in the theme color;
                    // otherwise it sits inside the fill, right-aligned with a margin, in white.
                    // Example: progress 20 on a 500 px bar puts x at 100 px plus the margin.
                    if (progressPercentage < 0.3f){
                        x = (this.getWidth() * progressPercentage) + getResources().getDimension(R.dimen.survey_percentage_result_margin);
                        paint.setColor(getResources().getColor(R.color.three_clicks_theme_color));
                    } else{
                        x = (this.getWidth() * progressPercentage) - (bounds.width() + getResources().getDimension(R.dimen.survey_percentage_result_margin));
                        paint.setColor(Color.WHITE);
                    }

                    canvas.drawText(answerPercentageResultText, x, y, paint);
                }
            };

            // The cast truncates, so 33.3% fills 33 of 100.
            surveyResultProgressBar.setProgress((int)answerPercentage);
            // Secondary progress is kept full, so the drawable's secondary layer spans the whole
            // track.
            surveyResultProgressBar.setSecondaryProgress(100);
            surveyResultProgressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.survey_results_progress_bar));
            surveyResultProgressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.survey_progress_bar_height)));
            ((LinearLayout) surveyResultsProgressBarLayout).addView(surveyResultProgressBar);

            mSurveyResultsLinearLayout.addView(surveyResultsProgressBarLayout);

            // The radio group and vote button fade out over the platform's medium animation time,
            // and then the results and the summary fade in.
            int animationDuration = mContext.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            List<Animator> fadeOutAnimations = new ArrayList<>();
            fadeOutAnimations.add(ObjectAnimator.ofFloat(mSurveyAnswersRadioGroup, View.ALPHA, 1f, 0f));
            fadeOutAnimations.add(ObjectAnimator.ofFloat(mVoteButton, View.ALPHA, 1f, 0f));
            Animator[] fadeOutAnimationsArray = fadeOutAnimations.toArray(new ObjectAnimator[fadeOutAnimations.size()]);
            final AnimatorSet animatorSetFadeOut = new AnimatorSet();
            animatorSetFadeOut.playTogether(fadeOutAnimationsArray);
            animatorSetFadeOut.setDuration(animationDuration);

            List<Animator> fadeInAnimations = new ArrayList<>();
            fadeInAnimations.add(ObjectAnimator.ofFloat(mSurveyResultsLinearLayout, View.ALPHA, 0f, 1));
            fadeInAnimations.add(ObjectAnimator.ofFloat(mSurveySummary, View.ALPHA, 0f, 1));
            Animator[] fadeInAnimationsArray = fadeInAnimations.toArray(new ObjectAnimator[fadeInAnimations.size()]);
            final AnimatorSet animatorSetFadeIn = new AnimatorSet();
            animatorSetFadeIn.playTogether(fadeInAnimationsArray);
            animatorSetFadeIn.setDuration(animationDuration);

            // The answer controls are set to GONE only after the fade-out ends. Results and
            // summary are made visible at zero alpha, so the fade-in starts from transparent.
            animatorSetFadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    mSurveyAnswersRadioGroup.setVisibility(View.GONE);
                    mVoteButton.setVisibility(View.GONE);
                    mSurveyResultsLinearLayout.setAlpha(0f);
                    mSurveyResultsLinearLayout.setVisibility(View.VISIBLE);
                    mSurveySummary.setAlpha(0f);
                    mSurveySummary.setVisibility(View.VISIBLE);

                    animatorSetFadeIn.start();
                }
            });
            animatorSetFadeOut.start();
        }
    }

    /**
     * Writes the vote to the local database. The note records the chosen answer id, and the
     * matching Survey_answer row's result becomes its loaded count plus one.
     */
    private void saveVote(long noteId, HashMap<Integer, Integer> surveyResultsMap, int checkedRadioId){
        // Update note answer
        NoteDao noteDao = ThreeClicksApp.getDaoSession().getNoteDao();
        Note currentNote = noteDao.queryBuilder().where(NoteDao.Properties.Id.eq(noteId)).list().get(0);
        currentNote.setQuestion_answer(checkedRadioId);
        noteDao.update(currentNote);

        // Update note answer global results
        Survey_answerDao survey_answerDao = ThreeClicksApp.getDaoSession().getSurvey_answerDao();

        // Based on the map's loaded count rather than a fresh read, so the map must hold an entry
        // for checkedRadioId.
        int answerResult = surveyResultsMap.get(checkedRadioId) + 1;
        // Expects exactly one row for this note and answer id.
        Survey_answer surveyAnswer = survey_answerDao.queryBuilder()
                .where(Survey_answerDao.Properties.Note_id.eq(noteId), Survey_answerDao.Properties.Answer_id.eq(checkedRadioId))
                .unique();

        surveyAnswer.setResult(answerResult);
        survey_answerDao.update(surveyAnswer);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventLogger.noteDialogCloseEvent(mNoteId, mDialogOpenTimestamp);
    }

}
