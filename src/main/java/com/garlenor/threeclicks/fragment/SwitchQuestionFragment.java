/*
 * Builds one toggle row of the calculator from its arguments Bundle and passes every toggle to the
 * hosting activity. newInstance stores the Bundle, onAttach binds the host as the listener, and
 * onCreateView reads the note id, question id, text and points and wires up the toggle. The toggle
 * callback uses the listener set in onAttach, which the fragment lifecycle always runs before
 * onCreateView.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.databinding.FragmentSwitchQuestionBinding;

import java.text.DecimalFormat;

/**
 * A yes/no calculator question: switched on it counts its points, switched off 0. Each change is
 * reported through the host's OnQuestionCheckedChangeListener, which the host must implement.
 */
public class SwitchQuestionFragment extends Fragment {

    /**
     * Host activity as cast in onAttach; only the toggle callback uses it.
     */
    private OnQuestionCheckedChangeListener mListener;

    public SwitchQuestionFragment() {
    }

    /**
     * onCreateView reads every value from this Bundle, so it has to be non-null; a missing long or
     * double key reads back as 0.
     */
    public static SwitchQuestionFragment newInstance(Bundle arguments) {
        SwitchQuestionFragment switchQuestionFragment = new SwitchQuestionFragment();
        switchQuestionFragment.setArguments(arguments);
        return switchQuestionFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without the interface fails at attach time, with a message naming the activity,
        // rather than at the first toggle.
        try {
            mListener = (OnQuestionCheckedChangeListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnQuestionCheckedChangeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSwitchQuestionBinding binding = FragmentSwitchQuestionBinding.inflate(inflater, container, false);
        final Bundle arguments = getArguments();
        final long noteId = arguments.getLong("note_id");
        final long questionId = arguments.getLong(CalculatorFragment.QUESTION_ID);
        final double points = arguments.getDouble(CalculatorFragment.QUESTION_POINTS);

        binding.questionText.setText(arguments.getString(CalculatorFragment.QUESTION_TEXT));
        // "#.##" as elsewhere in the calculator: 2.0 shows as "2", 1.255 as "1.26".
        binding.questionPoints.setText(new DecimalFormat("#.##").format(points));
        // The ids and points are captured once here. With points 2.5, checking reports 2.5 and
        // unchecking reports 0.0, so the host gets the value, not the checked state.
        binding.questionToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) ->
                mListener.onQuestionCheckedChange(noteId, questionId, isChecked ? points : 0D));

        return binding.getRoot();
    }

    /**
     * Reports a calculator answer: the calculator note, its question and the value the answer
     * gives.
     */
    public interface OnQuestionCheckedChangeListener {
        void onQuestionCheckedChange(long noteId, long questionId, double value);
    }
}
