/*
 * Hosts a stack of ContentFragment pages in one container. Selecting a note replaces the shown
 * page, and back or up pops the stack; the activity finishes when only the first page is left. It
 * logs page and notebook open and close events through EventLogger, keeping ids and open times in
 * seconds in fields that onResume, onPause and onContentChanged share, where a zero timestamp
 * means nothing is open. Child fragments call back into it: question answers drive a calculator
 * result panel that it formats, colors and folds, and audio fragments report playback so only the
 * latest player keeps running.
 */
package com.garlenor.threeclicks.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.fragment.AudioParagraphFragment;
import com.garlenor.threeclicks.fragment.CalcChoiceQuestionFragment;
import com.garlenor.threeclicks.fragment.CalculatorFragment;
import com.garlenor.threeclicks.fragment.ContentFragment;
import com.garlenor.threeclicks.fragment.ImageParagraphFragment;
import com.garlenor.threeclicks.fragment.InterResultFragment;
import com.garlenor.threeclicks.fragment.SwitchQuestionFragment;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements OnNoteSelectedListener,
        ContentFragment.OnContentChangedListener, ImageParagraphFragment.OnImageZoomedListener, SwitchQuestionFragment.OnQuestionCheckedChangeListener,
        AudioParagraphFragment.MediaPlayerStartedListener, CalculatorFragment.OnGeneratePdfClickedListener {

    public static final String VIDEO_URL = "video_url";
    public static final String NOTEBOOK_ID = "notebook_id";

    /**
     * Id and open time, in epoch seconds, of the page being tracked; a timestamp of 0 means no
     * open event is waiting for its close event.
     */
    private long mPageOpenLastId, mPageOpenLastTimestamp;
    /**
     * Same pair for the notebook, keyed by the root id of the shown page, with 0 again meaning no
     * notebook is open.
     */
    private long mNotepadOpenLastId, mNotepadOpenLastTimestamp;

    public static final String IMAGE_REMOTE_URL_MESSAGE = "image_remote_url_message";
    public static final String IMAGE_URI_MESSAGE = "image_uri_message";

    private LinearLayout mCalculatorResultLayout;
    private TextView mCalculatorResult;
    private TextView mCalculatorResultText;
    private RelativeLayout mArrowsLayout;
    private ImageView mShowArrow;
    private ImageView mHideArrow;
    private ImageView mCalcResultShare;
    /**
     * True while the result text shows every line, false while it is capped at
     * max_number_of_lines_on_calc_result.
     */
    private boolean mIsCalcResultUnfold;
    /**
     * Calculator id whose result the panel shows; the share button finds the CalculatorFragment by
     * this id turned into a string tag.
     */
    private long mCalculatorResultId;

    /**
     * Fragment tag of the AudioParagraphFragment last reported as playing, or null when no player
     * is tracked.
     */
    private String mPlayingMediaPlayerId;

    long mParentId;
    long mRootId;

    public static final String PARENT_ID = "parent_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // getIdentifier looks up the optional drawable by name at run time and returns 0 when
        // there is none, so the window then keeps its default background.
        int resId = getResources().getIdentifier("app_background", "drawable", getPackageName());
        //If the image was found, set the background of the Activity
        if (resId != 0) {
            getWindow().getDecorView().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, resId));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists here because the toolbar was just installed by
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        mCalculatorResultLayout = findViewById(R.id.calculator_result_layout);
        mCalculatorResult = findViewById(R.id.calculator_result);
        mCalculatorResultText = findViewById(R.id.calculator_result_text);
        mArrowsLayout = findViewById(R.id.arrows_layout);
        mShowArrow = findViewById(R.id.show_arrow);
        mHideArrow = findViewById(R.id.hide_arrow);
        mCalcResultShare = findViewById(R.id.calculator_result_share);

        Intent intent = getIntent();
        // Missing extras fall back to -1 for the parent and 0 for the root, and both go to the
        // first ContentFragment.
        mParentId = intent.getLongExtra(PARENT_ID, -1);
        mRootId = intent.getLongExtra("root_id", 0);

        // Any push or pop of a page pauses the tracked audio player, so sound does not carry on
        // from a page that is no longer shown.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                stopMediaPlayer();
            }
        });

        // A recreated activity gets its pages and back stack back from the fragment manager.
        if (savedInstanceState == null) addFragmentToContentContainer(mParentId, mRootId);

        // A tap switches between the capped line count with the show arrow and unlimited lines
        // with the hide arrow; onQuestionCheckedChange enables the panel only when the text was
        // cut off.
        mCalculatorResultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsCalcResultUnfold) {
                    mCalculatorResultText.setMaxLines(getResources().getInteger(R.integer.max_number_of_lines_on_calc_result));
                    mIsCalcResultUnfold = false;

                    mShowArrow.setVisibility(View.VISIBLE);
                    mHideArrow.setVisibility(View.GONE);
                } else {
                    mCalculatorResultText.setMaxLines(Integer.MAX_VALUE);
                    mIsCalcResultUnfold = true;

                    mShowArrow.setVisibility(View.GONE);
                    mHideArrow.setVisibility(View.VISIBLE);
                }
            }
        });

        mCalcResultShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the calculator by the id stored in onQuestionCheckedChange and hands
                // its header, HTML result and timestamp to PDFPreviewActivity as extras.
                CalculatorFragment calculatorFragment = (CalculatorFragment) getSupportFragmentManager()
                        .findFragmentByTag(String.valueOf(mCalculatorResultId));
                Intent intent = new Intent(MainActivity.this, PDFPreviewActivity.class);
                intent.putExtra("note_title_extra", calculatorFragment.getParagraphHeader());
                intent.putExtra("html_result_extra", calculatorFragment.getResultInHTML());
                intent.putExtra("pdf_timestamp_extra", calculatorFragment.getPDFTimestamp());
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are 0 on first start and after onPause, so open events are logged again for
        // the page in the container, with both spans starting at the same second.
        if (mPageOpenLastTimestamp == 0 || mNotepadOpenLastTimestamp == 0) {
            long timestamp = System.currentTimeMillis() / 1000;
            ContentFragment contentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag(ContentFragment.TAG);
            mPageOpenLastId = contentFragment.getNoteId();
            mPageOpenLastTimestamp = timestamp;
            EventLogger.pageOpenEvent(mPageOpenLastId);

            mNotepadOpenLastId = contentFragment.getRootId();
            mNotepadOpenLastTimestamp = timestamp;
            EventLogger.notebookOpenEvent(mNotepadOpenLastId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes both spans with the ids of the page now in the container, then resets the
        // timestamps to 0 so the next onResume opens them again.
        ContentFragment contentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag(ContentFragment.TAG);
        if (mPageOpenLastTimestamp != 0) {
            EventLogger.pageCloseEvent(contentFragment.getNoteId(), mPageOpenLastTimestamp);
            mPageOpenLastTimestamp = 0;
        }
        if (mNotepadOpenLastTimestamp != 0) {
            EventLogger.notebookCloseEvent(contentFragment.getRootId(), mNotepadOpenLastTimestamp);
            mNotepadOpenLastTimestamp = 0;
        }
    }

    @Override
    public void onNoteSelected(long parentId, long rootId) {
        // Uses the same argument keys as addFragmentToContentContainer, but replaces the current
        // page so only one ContentFragment sits under ContentFragment.TAG; the four animations
        // fade pages both forward and back.
        Bundle args = new Bundle();
        args.putLong(PARENT_ID, parentId);
        args.putLong("root_id", rootId);
        ContentFragment fragment = ContentFragment.newInstance(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.fast_fade_in, R.animator.fast_fade_out,
                R.animator.fast_fade_in, R.animator.fast_fade_out);
        transaction.replace(R.id.content_container, fragment, ContentFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Back behaves like the up arrow: pop one page, or finish on the first.
     */
    @Override
    public void onBackPressed() {
        popFragmentFromBackStack();
    }

    /**
     * The first page is also put on the back stack, which is why popFragmentFromBackStack treats a
     * count of 1 as the first page and finishes instead of popping to an empty container.
     */
    private void addFragmentToContentContainer(long parentId, long rootId) {
        Bundle args = new Bundle();
        args.putLong(PARENT_ID, parentId);
        args.putLong("root_id", rootId);
        ContentFragment fragment = ContentFragment.newInstance(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.content_container, fragment, ContentFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    private void popFragmentFromBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Example: the first page plus two selected notes gives a count of 3; back pops to 2, then
        // to 1, and the next back finishes the activity.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * The page span is closed and reopened on every change, but the notebook span rolls over only
     * when the root id differs; moving from note 5 to note 6 in notebook 2 logs page events only.
     */
    @Override
    public void onContentChanged(long noteId, long rootId, String title) {
        if (mPageOpenLastTimestamp != 0) {
            EventLogger.pageCloseEvent(mPageOpenLastId, mPageOpenLastTimestamp);
        }
        mPageOpenLastId = noteId;
        mPageOpenLastTimestamp = System.currentTimeMillis() / 1000;
        EventLogger.pageOpenEvent(mPageOpenLastId);

        if (mNotepadOpenLastId != rootId) {
            if (mNotepadOpenLastTimestamp != 0) {
                EventLogger.notebookCloseEvent(mNotepadOpenLastId, mNotepadOpenLastTimestamp);
            }
            mNotepadOpenLastId = rootId;
            mNotepadOpenLastTimestamp = System.currentTimeMillis() / 1000;
            EventLogger.notebookOpenEvent(mNotepadOpenLastId);
        }

        getSupportActionBar().setTitle(title);
        // Hides any result left from the previous page; the next answer change fades the panel
        // back in.
        mCalculatorResultLayout.setVisibility(View.GONE);
    }

    @Override
    public void onImageZoomed(long paragraphId, String imageUri, String imageRemoteUrl) {
        ThreeClicksHelper.openGalleryActivity(paragraphId, imageUri, imageRemoteUrl, this);
    }

    /**
     * Stores the answer in the calculator, refreshes each intermediate result fragment tagged
     * calculatorId_questionId, recomputes the total and shows it. The id is remembered even when
     * no calculator has that tag, and then nothing else happens.
     */
    @Override
    public void onQuestionCheckedChange(long calculatorId, long currentQuestionId, double questionResultValue) {
        FragmentManager fm = getSupportFragmentManager();
        CalculatorFragment calculatorFragment = (CalculatorFragment) fm.findFragmentByTag(String.valueOf(calculatorId));
        mCalculatorResultId = calculatorId;
        if (calculatorFragment != null) {
            // A hidden panel fades in from alpha 0, and the cut-off check is repeated when the
            // animation ends, once the panel has been laid out and the text view has a Layout to
            // measure.
            if (mCalculatorResultLayout.getVisibility() == View.GONE) {
                int animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
                mCalculatorResultLayout.setAlpha(0f);
                mCalculatorResultLayout.setVisibility(View.VISIBLE);

                mCalculatorResultLayout.animate()
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                Layout textCalcLayout = mCalculatorResultText.getLayout();
                                if (textCalcLayout != null) {
                                    final int lineCount = textCalcLayout.getLineCount();
                                    if (lineCount > 0) {
                                        // The last shown line reports cut-off characters only when
                                        // the text goes past the line cap, so the arrows and the
                                        // tap toggle appear only then.
                                        if (textCalcLayout.getEllipsisCount(lineCount - 1) > 0) {
                                            mCalculatorResultLayout.setEnabled(true);
                                            mArrowsLayout.setVisibility(View.VISIBLE);
                                            mShowArrow.setVisibility(View.VISIBLE);
                                            mHideArrow.setVisibility(View.GONE);
                                        } else {
                                            mCalculatorResultLayout.setEnabled(false);
                                            mArrowsLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }

            // The value must be stored before the map is read and updateResult runs, so
            // intermediate results and the total include this answer.
            calculatorFragment.updateResultMap(currentQuestionId, questionResultValue);
            HashMap<Long, Double> resultsMap = calculatorFragment.getResultsMap();
            List<Long> interResultsList = calculatorFragment.getInterResultQuestionsList();

            for (long questionID : interResultsList) {
                InterResultFragment interResultFragment = (InterResultFragment) fm.findFragmentByTag(calculatorId + "_" + questionID);
                if (interResultFragment != null) interResultFragment.updateInterResultText(resultsMap);
            }
            calculatorFragment.updateResult();

            // Each new result starts folded, whatever state the previous one was left in.
            mIsCalcResultUnfold = false;
            mCalculatorResultText.setMaxLines(getResources().getInteger(R.integer.max_number_of_lines_on_calc_result));

            Double calcResult = calculatorFragment.getCalculatorResult();
            // A NaN or infinite total is shown as 0.
            if (calcResult.isNaN() || calcResult.isInfinite()) calcResult = 0D;

            // "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 shows as 3.46
            // and 2.0 as 2.
            DecimalFormat df = new DecimalFormat("#.##");
            mCalculatorResult.setText(df.format(calcResult));

            CalculatorFragment.AnswerTextAndColor answerTextAndColor = calculatorFragment.getCalculatorResultTextAndColor();
            if (answerTextAndColor != null) {
                mCalculatorResultText.setText(answerTextAndColor.getText());

                String backgroundColor = answerTextAndColor.getColor();
                // The stored color has no leading '#'; a string that Color.parseColor rejects, or
                // a null color, falls back to the default panel color.
                if (!(backgroundColor == null)) {
                    try {
                        mCalculatorResultLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        mCalculatorResultLayout.setBackgroundColor(getResources().getColor(R.color.calculator_result_background_color));
                    } catch (IllegalArgumentException er) {
                        er.printStackTrace();
                        mCalculatorResultLayout.setBackgroundColor(getResources().getColor(R.color.calculator_result_background_color));
                    }
                } else {
                    mCalculatorResultLayout.setBackgroundColor(getResources().getColor(R.color.calculator_result_background_color));
                }
            } else {
                // Without an answer text there is nothing to show, so the panel is hidden.
                mCalculatorResultLayout.setVisibility(View.GONE);
            }

            // Same cut-off check as at the end of the fade, for the case where the panel was
            // already visible and no animation ran.
            Layout textCalcLayout = mCalculatorResultText.getLayout();
            if (textCalcLayout != null) {
                final int lineCount = textCalcLayout.getLineCount();
                if (lineCount > 0) {
                    if (textCalcLayout.getEllipsisCount(lineCount - 1) > 0) {
                        mCalculatorResultLayout.setEnabled(true);
                        mArrowsLayout.setVisibility(View.VISIBLE);
                        mShowArrow.setVisibility(View.VISIBLE);
                        mHideArrow.setVisibility(View.GONE);
                    } else {
                        mCalculatorResultLayout.setEnabled(false);
                        mArrowsLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onNavigationUp() {
        popFragmentFromBackStack();
    }

    @Override
    public void mediaPlayerStarted(String newPlayerId) {
        // Repeat reports from the same player are ignored; a different player first pauses the old
        // one and then becomes the tracked one.
        if (!newPlayerId.equals(mPlayingMediaPlayerId)) {
            stopMediaPlayer();
            mPlayingMediaPlayerId = newPlayerId;
        }
    }

    /**
     * Pauses the tracked player if a fragment still carries its tag, and clears the tracked id in
     * either case.
     */
    private void stopMediaPlayer() {
        if (mPlayingMediaPlayerId != null) {
            AudioParagraphFragment oldPlayerFragment = (AudioParagraphFragment) getSupportFragmentManager()
                    .findFragmentByTag(mPlayingMediaPlayerId);
            if (oldPlayerFragment != null) oldPlayerFragment.pauseMediaPlayer();
            mPlayingMediaPlayerId = null;
        }
    }

    /**
     * Returns the chosen answer text of the question fragment tagged calculatorId_questionId, or
     * an empty string when no such fragment is attached.
     */
    @Override
    public String getCalcChoiceQuestionResultText(long calculatorId, long questionId) {
        CalcChoiceQuestionFragment calcChoiceQuestionFragment = (CalcChoiceQuestionFragment) getSupportFragmentManager()
                .findFragmentByTag(calculatorId + "_" + questionId);
        if (calcChoiceQuestionFragment != null) {
            return calcChoiceQuestionFragment.getAnswerText();
        }
        return "";
    }
}
