/*
 * Shows a numeric question with an input field and reports the entered value to the host activity
 * through the same listener used by switch questions. onCreateView reads the question id and an
 * optional min-max range from the arguments and shows the range as the hint. The value is sent
 * when the keyboard's Done action is pressed and again when the field loses focus. Each time, the
 * text is parsed, clamped by checkIfInputIsCorrect and sent with the note id, and text that does
 * not parse as a number is sent as 0.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InputQuestionFragment extends Fragment {

    private TextView mQuestionText;

    private EditText mQuestionPointsInput;

    private long mQuestionId;

    /**
     * Together with the max value, 0 and 0 means the question has no range.
     */
    private double mQuestionMinValue;

    private double mQuestionMaxValue;

    private SwitchQuestionFragment.OnQuestionCheckedChangeListener mListener;

    public InputQuestionFragment() {
    }

    public static InputQuestionFragment newInstance(Bundle arguments) {
        InputQuestionFragment inputQuestionFragment = new InputQuestionFragment();
        inputQuestionFragment.setArguments(arguments);
        return inputQuestionFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; otherwise attaching fails at once
            // with a ClassCastException.
            mListener = (SwitchQuestionFragment.OnQuestionCheckedChangeListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnQuestionCheckedChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_question, container, false);
        final Bundle arguments = getArguments();

        mQuestionText = (TextView) rootView.findViewById(R.id.question_text);
        mQuestionPointsInput = (EditText) rootView.findViewById(R.id.question_edit_txt);

        // Applies the app's body font when the helper returns one; a null keeps the field's
        // default.
        Typeface typeface = ThreeClicksHelper.getBodyFont(getActivity());
        if (typeface != null) {
            mQuestionPointsInput.setTypeface(typeface);
        }

        mQuestionText.setText(arguments.getString("question_text"));
        mQuestionId = arguments.getLong("question_id");
        mQuestionMinValue = arguments.getDouble("question_min_value", 0.0);
        mQuestionMaxValue = arguments.getDouble("question_max_value", 0.0);
        // Without a range the hint is "0", which is also the value sent for empty input.
        if (mQuestionMinValue == 0 && mQuestionMaxValue == 0) {
            mQuestionPointsInput.setHint("0");
        } else {
            // Bounds are shown with up to two decimals and no trailing zeros, so 1.5 and 10.0 give
            // the hint "1.5-10".
            String minValue = new DecimalFormat("#.##").format(mQuestionMinValue);
            String maxValue = new DecimalFormat("#.##").format(mQuestionMaxValue);
            mQuestionPointsInput.setHint(minValue + "-" + maxValue);
        }

        mQuestionPointsInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The cursor is shown on touch and hidden again on Done; returning false lets the
                // field handle the touch as usual.
                mQuestionPointsInput.setCursorVisible(true);
                return false;
            }
        });

        mQuestionPointsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Other editor actions are ignored, and returning false lets the default handling,
                // such as closing the keyboard, go on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mQuestionPointsInput.setCursorVisible(false);
                    try {
                        // Double.parseDouble reads only a dot as decimal point, so "2,5" or an
                        // empty field ends in the catch below.
                        double number = Double.parseDouble(((EditText) textView).getText().toString());
                        number = checkIfInputIsCorrect(number);
                        // The note id is read from the arguments at send time and passed with the
                        // question id, so the activity can tell which answer changed.
                        mListener.onQuestionCheckedChange(arguments.getLong("note_id"),
                                mQuestionId, number);
                    } catch (NumberFormatException ex) {
                        mListener.onQuestionCheckedChange(arguments.getLong("note_id"),
                                mQuestionId, 0D);
                    }
                }

                return false;
            }
        });

        mQuestionPointsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus sends the value too, so an answer typed without pressing Done still
                // reaches the activity.
                if (!hasFocus) {
                    try {
                        double number = Double.parseDouble(((EditText) v).getText().toString());
                        number = checkIfInputIsCorrect(number);
                        mListener.onQuestionCheckedChange(arguments.getLong("note_id"),
                                mQuestionId, number);
                    } catch (NumberFormatException ex) {
                        mListener.onQuestionCheckedChange(arguments.getLong("note_id"),
                                mQuestionId, 0D);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Clamps to [min, max] only when a range is set, and writes the clamped value back into the
     * field, with a decimal point in any locale so that it parses again. For example, with a 0-10
     * range, 12 becomes 10 and the field shows "10". In-range text is left as typed.
     */
    private double checkIfInputIsCorrect(double number) {
        if (mQuestionMinValue != 0 || mQuestionMaxValue != 0) {
            if (number < mQuestionMinValue) {
                number = mQuestionMinValue;
                mQuestionPointsInput.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(mQuestionMinValue));
            } else if (number > mQuestionMaxValue) {
                number = mQuestionMaxValue;
                mQuestionPointsInput.setText(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(mQuestionMaxValue));
            }
        }

        return number;
    }
}
