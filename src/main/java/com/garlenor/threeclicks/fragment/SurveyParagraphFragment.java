/*
 * Builds the survey from the note's stored answers: each becomes a radio button whose view id is
 * its answer id, and its stored count goes into mSurveyResultsMap and mTotalSurveyVotes. The vote
 * button checks that an answer is picked, then showResults saves the vote and draws the results
 * before the POST request is queued through RequestManager with the apitoken header. showResults
 * computes each answer's share from the map and the total, builds a labelled progress bar per
 * answer, and swaps the answer views for the result views with a fade-out followed by a fade-in.
 * Both steps read mNoteId, set when the view is created.
 */
package com.garlenor.threeclicks.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivity;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.daogenerator.model.Survey_answer;
import com.garlenor.threeclicks.daogenerator.model.Survey_answerDao;
import com.garlenor.threeclicks.databinding.FragmentSurveyParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.request.PostSurveyAnswerJson;
import com.garlenor.threeclicks.jackson.response.PostSurveyAnswerJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.PostSurveyAnswerRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The page form of SurveyParagraphDialog: the survey question as radio buttons. A vote is stored
 * on the note and in the answer's count, posted to the server, and the answers fade into one
 * result bar per answer plus the summary. A survey already answered opens on its results. The
 * host must be a ThreeClicksBaseActivity, whose repository holds the user's token.
 */
public class SurveyParagraphFragment extends Fragment {

    /**
     * Read by the vote click and the animation listeners after onCreateView returns.
     */
    private FragmentSurveyParagraphBinding mBinding;
    /**
     * Vote counts by answer id, as loaded when the view was created.
     */
    private HashMap<Integer, Integer> mSurveyResultsMap;
    /**
     * Sum of the loaded counts; showResults adds one for a vote made here.
     */
    private int mTotalSurveyVotes;
    /**
     * From the note_id argument; it keys both the Note row and its Survey_answer rows.
     */
    private long mNoteId;

    public SurveyParagraphFragment() {
    }

    public static SurveyParagraphFragment newInstance(Bundle arguments) {
        SurveyParagraphFragment surveyParagraphFragment = new SurveyParagraphFragment();
        surveyParagraphFragment.setArguments(arguments);
        return surveyParagraphFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSurveyParagraphBinding.inflate(inflater, container, false);
        final Bundle arguments = getArguments();
        final Context context = requireContext();
        // Throws ClassCastException for a host that is not a ThreeClicksBaseActivity; the
        // repository supplies the api token and is passed to NetworkErrorsHandler.
        final LocalRepository localRepository = ((ThreeClicksBaseActivity) requireActivity()).localRepository;

        if (arguments.getBoolean("title_hidden")) {
            mBinding.paragraphHeader.setVisibility(View.GONE);
        } else {
            mBinding.paragraphHeader.setText(arguments.getString("title"));
        }
        mBinding.paragraphHeader.setOnLongClickListener(v -> {
            new ParagraphInfoDialog(getActivity(), arguments).show();
            return false;
        });
        mBinding.surveyQuestion.setText(arguments.getString("survey_question"));
        mBinding.surveySummary.setText(arguments.getString("survey_summary"));

        // Reset on every view creation so a rebuilt view does not add its counts to the old total.
        mNoteId = arguments.getLong("note_id");
        mSurveyResultsMap = new HashMap<>();
        mTotalSurveyVotes = 0;

        Typeface bodyFont = ThreeClicksHelper.getBodyFont(context);
        // The radio button id is the answer id, so the checked id names the answer directly.
        for (Survey_answer answer : loadAnswers(mNoteId)) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // getDimension returns pixels, truncated to int; the left inset has its own dimension.
            int padding = (int) getResources().getDimension(R.dimen.survey_element_padding);
            radioButton.setPadding((int) getResources().getDimension(R.dimen.survey_element_left_padding), padding, 0, padding);
            if (bodyFont != null) {
                radioButton.setTypeface(bodyFont);
            }
            radioButton.setText(answer.getText());
            // COMPLEX_UNIT_PX because getDimension already returns pixels; a scaled unit would
            // scale the value twice.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.paragraph_content_font_size));
            radioButton.setButtonDrawable(R.drawable.survey_radio_btn_background);
            int answerId = answer.getAnswer_id();
            radioButton.setId(answerId);
            int result = answer.getResult();
            // Each answer's stored count is keyed by its id for the share computation in
            // showResults and the increment in saveVote.
            mSurveyResultsMap.put(answerId, result);
            mTotalSurveyVotes += result;
            mBinding.surveyAnswersRadioGroup.addView(radioButton);
        }

        // A stored answer means the user already voted; the stored counts include that vote.
        Note currentNote = ThreeClicksApp.getDaoSession().getNoteDao().load(mNoteId);
        // question_answer stays null until a vote is saved, so an unanswered survey keeps its
        // radio buttons and vote button.
        if (currentNote.getQuestion_answer() != null) {
            showResults(currentNote.getQuestion_answer(), false);
        }

        if (bodyFont != null) {
            mBinding.voteBtn.setTypeface(bodyFont);
        }
        mBinding.voteBtn.setOnClickListener(view -> {
            final int checkedRadioButtonId = mBinding.surveyAnswersRadioGroup.getCheckedRadioButtonId();
            // RadioGroup reports -1 when no button is checked; the user gets a toast and nothing
            // is saved or sent.
            if (checkedRadioButtonId == -1) {
                Toast.makeText(context, R.string.voting_error_description, Toast.LENGTH_SHORT).show();
                return;
            }

            // The vote is kept locally whatever the server answers; errors go to
            // NetworkErrorsHandler. The button takes no second tap while it fades out.
            view.setEnabled(false);
            // Called before the request is built, so the bars and the local counts change at once,
            // before any server reply.
            showResults(checkedRadioButtonId, true);

            // Server base, API path and the endpoint path of POST_SURVEY_ANSWER, taken from
            // resources and Requests.
            String url = context.getString(R.string.server) + context.getString(R.string.server_api) + Requests.POST_SURVEY_ANSWER.getUrl();
            PostSurveyAnswerJson postSurveyAnswerJson = new PostSurveyAnswerJson();
            // The body carries only the answer id, which the radio button's id already is.
            postSurveyAnswerJson.setAnswer_id(checkedRadioButtonId);

            PostSurveyAnswerRequest postSurveyAnswerRequest = new PostSurveyAnswerRequest(
                    Requests.POST_SURVEY_ANSWER.getMethod(),
                    url,
                    new Response.Listener<PostSurveyAnswerJsonResponse>() {
                        @Override
                        public void onResponse(PostSurveyAnswerJsonResponse response) {
                            // Success is only logged; local counts are not changed from the
                            // response.
                            Timber.d("Answer " + checkedRadioButtonId + " saved on server");
                        }
                    },
                    new NetworkErrorsHandler(context, localRepository),
                    context
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Adds apitoken to the base headers; with no stored token an empty string is
                    // sent.
                    Map<String, String> headers = super.getHeaders();
                    headers.put("apitoken", localRepository.getString("api_token", ""));
                    return headers;
                }
            };
            postSurveyAnswerRequest.setJsonBody(postSurveyAnswerJson);

            // Queued through the RequestManager instance for the application context; the response
            // or error arrives later through the listeners above.
            RequestManager.getInstance(context.getApplicationContext()).addToRequestQueue(postSurveyAnswerRequest);
        });

        return mBinding.getRoot();
    }

    /**
     * The query order sets both the radio button order and the result bar order.
     */
    private List<Survey_answer> loadAnswers(long noteId) {
        return ThreeClicksApp.getDaoSession().getSurvey_answerDao()
                .queryBuilder().where(Survey_answerDao.Properties.Note_id.eq(noteId)).list();
    }

    /**
     * Stores the chosen answer id on the note and the answer's count loaded at open plus one.
     */
    private void saveVote(int checkedRadioId) {
        NoteDao noteDao = ThreeClicksApp.getDaoSession().getNoteDao();
        Note currentNote = noteDao.load(mNoteId);
        // The chosen answer id is stored on the note first; on the next view creation it makes the
        // survey open on its results.
        currentNote.setQuestion_answer(checkedRadioId);
        noteDao.update(currentNote);

        // mSurveyResultsMap holds the counts from view creation, so the stored result is that
        // count plus one: a loaded 4 becomes 5 even if the row changed since.
        int answerResult = mSurveyResultsMap.get(checkedRadioId) + 1;
        Survey_answerDao survey_answerDao = ThreeClicksApp.getDaoSession().getSurvey_answerDao();
        // unique() expects at most one row for this note and answer id.
        Survey_answer surveyAnswer = survey_answerDao.queryBuilder()
                .where(Survey_answerDao.Properties.Note_id.eq(mNoteId), Survey_answerDao.Properties.Answer_id.eq(checkedRadioId))
                .unique();
        surveyAnswer.setResult(answerResult);
        survey_answerDao.update(surveyAnswer);
    }

    /**
     * Replaces the answers and the vote button with one bar per answer, the chosen one in the
     * theme colour, and the summary. With shouldSaveVote the vote is stored first and counted in
     * the shares.
     */
    private void showResults(int checkedRadioId, boolean shouldSaveVote) {
        final Context context = requireContext();
        // Saved and counted before the loop so every share below uses the new total.
        if (shouldSaveVote) {
            saveVote(checkedRadioId);
            mTotalSurveyVotes += 1;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Walks the radio buttons in the order added, so the bars follow the answer order.
        for (int i = 0; i < mBinding.surveyAnswersRadioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) mBinding.surveyAnswersRadioGroup.getChildAt(i);
            // The map still holds loaded counts, so the new vote is added to the chosen answer
            // only here. Counts 2 and 1 with a vote for the second give 2 of 4 each, 50% apiece.
            int votes = mSurveyResultsMap.get(radioButton.getId()) + (shouldSaveVote && radioButton.getId() == checkedRadioId ? 1 : 0);
            // An answered survey can hold no votes at all (its counts synced anew): 0%, not NaN.
            double answerPercentage = mTotalSurveyVotes == 0 ? 0 : ((double) votes / (double) mTotalSurveyVotes) * 100;

            // attachToRoot is false: the row gets its progress bar first and is added to the
            // results layout afterwards.
            LinearLayout resultLayout = (LinearLayout) inflater.inflate(R.layout.survey_results_progress_bar, mBinding.surveyResultsLinearLayout, false);
            TextView surveyResultTextView = resultLayout.findViewById(R.id.survey_result_txt_view);
            surveyResultTextView.setText(radioButton.getText());
            // The chosen answer, new or stored, takes the theme colour; the others are black.
            surveyResultTextView.setTextColor(radioButton.getId() == checkedRadioId
                    ? ContextCompat.getColor(context, R.color.three_clicks_theme_color) : Color.BLACK);

            // "#.#" with HALF_UP: 66.666 gives "66.7", 50.0 gives "50".
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            final String answerPercentageResultText = decimalFormat.format(answerPercentage) + "%";

            // Bar that draws its own percentage label on top of the progress drawable.
            ProgressBar surveyResultProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
                @Override
                protected synchronized void onDraw(Canvas canvas) {
                    super.onDraw(canvas);

                    // Paint and bounds are rebuilt on every draw from the current size and text.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTextSize(getResources().getDimension(R.dimen.paragraph_content_font_size));
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                    // bounds receives the label's size so x can place it against the fill edge.
                    Rect bounds = new Rect();
                    paint.getTextBounds(answerPercentageResultText, 0, answerPercentageResultText.length(), bounds);

                    // With the default maximum of 100, progress divided by 100 is the filled
                    // fraction.
                    float progressPercentage = (float) this.getProgress() / (float) 100;
                    float margin = getResources().getDimension(R.dimen.survey_percentage_result_margin);
                    float x;
                    // Puts the text's visual centre on the bar's centre: bounds are measured from
                    // the baseline, so subtracting centerY lowers the baseline accordingly.
                    float y = this.getHeight() / 2 - bounds.centerY();

                    // Below 30% the label goes just past the fill in the theme colour, otherwise
                    // right-aligned inside the fill in white.
                    if (progressPercentage < 0.3f) {
                        // At 20% of a 500 px bar the label starts at 100 px plus the margin.
                        x = (this.getWidth() * progressPercentage) + margin;
                        paint.setColor(ContextCompat.getColor(context, R.color.three_clicks_theme_color));
                    } else {
                        // At 60% of a 500 px bar with an 80 px label the label starts at 300 minus
                        // 80 minus the margin, ending one margin before the fill's edge.
                        x = (this.getWidth() * progressPercentage) - (bounds.width() + margin);
                        paint.setColor(Color.WHITE);
                    }

                    canvas.drawText(answerPercentageResultText, x, y, paint);
                }
            };
            // Casting truncates the share: 66.7 fills 66 of 100 while the label reads 66.7%.
            surveyResultProgressBar.setProgress((int) answerPercentage);
            // Secondary progress at 100 draws the drawable's secondary layer along the whole
            // track, behind the fill.
            surveyResultProgressBar.setSecondaryProgress(100);
            surveyResultProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.survey_results_progress_bar));
            surveyResultProgressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.survey_progress_bar_height)));
            resultLayout.addView(surveyResultProgressBar);

            mBinding.surveyResultsLinearLayout.addView(resultLayout);

            // Fade out the answers and vote button, then fade in the results and summary.
            int animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            final AnimatorSet fadeIn = new AnimatorSet();
            fadeIn.playTogether(ObjectAnimator.ofFloat(mBinding.surveyResultsLinearLayout, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(mBinding.surveySummary, View.ALPHA, 0f, 1f));
            fadeIn.setDuration(animationDuration);

            AnimatorSet fadeOut = new AnimatorSet();
            fadeOut.playTogether(ObjectAnimator.ofFloat(mBinding.surveyAnswersRadioGroup, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(mBinding.voteBtn, View.ALPHA, 1f, 0f));
            fadeOut.setDuration(animationDuration);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE rather than invisible, so the results take the space the answers held.
                    mBinding.surveyAnswersRadioGroup.setVisibility(View.GONE);
                    mBinding.voteBtn.setVisibility(View.GONE);
                    // Alpha is zeroed before VISIBLE so the views do not flash at full opacity.
                    mBinding.surveyResultsLinearLayout.setAlpha(0f);
                    mBinding.surveyResultsLinearLayout.setVisibility(View.VISIBLE);
                    mBinding.surveySummary.setAlpha(0f);
                    mBinding.surveySummary.setVisibility(View.VISIBLE);
                    // The fade-in starts only after the fade-out ends, so the two sets never
                    // overlap.
                    fadeIn.start();
                }
            });
            fadeOut.start();
        }
    }
}
