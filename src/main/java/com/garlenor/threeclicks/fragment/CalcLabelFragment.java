/*
 * Displays one calculator label by inflating its binding and setting the label text from the
 * arguments bundle, under the same QUESTION_TEXT key CalculatorFragment uses for its entries.
 */
package com.garlenor.threeclicks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.databinding.FragmentCalcLabelBinding;

/**
 * A calculator label: static text between questions, with no answer.
 */
public class CalcLabelFragment extends Fragment {

    public CalcLabelFragment() {
    }

    /**
     * Create it through newInstance: onCreateView reads getArguments() without a null check, and a
     * bundle lacking the key leaves the label empty.
     */
    public static CalcLabelFragment newInstance(Bundle arguments) {
        CalcLabelFragment calcLabelFragment = new CalcLabelFragment();
        calcLabelFragment.setArguments(arguments);
        return calcLabelFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCalcLabelBinding binding = FragmentCalcLabelBinding.inflate(inflater, container, false);
        binding.labelText.setText(getArguments().getString(CalculatorFragment.QUESTION_TEXT));
        return binding.getRoot();
    }
}
