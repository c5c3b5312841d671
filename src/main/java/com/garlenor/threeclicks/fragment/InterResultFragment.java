/*
 * Shows a question whose value is computed from the answers to other questions by a formula run in
 * the BeanShell interpreter. onCreateView rewrites the formula's function names into Java Math
 * calls. The host then calls updateInterResultText with a map of question id to value, which fills
 * the placeholders, checks that only arithmetic is left and evaluates it. The result is both shown
 * and stored back in the map under this question's id.
 */
package com.garlenor.threeclicks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bsh.EvalError;
import bsh.Interpreter;

import com.garlenor.threeclicks.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class InterResultFragment extends Fragment {

    /**
     * Allows digits, decimal point, exponent letters, operators, parentheses, commas, braces and
     * whitespace; the braces let placeholders with no value pass the check.
     */
    private static final Pattern ARITHMETIC_PATTERN = Pattern.compile("[0-9.eE+\\-*/%(),{}\\s]*");

    private TextView mQuestionText;

    private TextView mResultText;

    private String mFormula;

    private long mQuestionId;

    public InterResultFragment() {
    }

    public static InterResultFragment newInstance(Bundle arguments) {
        InterResultFragment interResultFragment = new InterResultFragment();
        interResultFragment.setArguments(arguments);
        return interResultFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inter_result, container, false);
        final Bundle arguments = getArguments();

        mQuestionText = (TextView) rootView.findViewById(R.id.question_text);
        mResultText = (TextView) rootView.findViewById(R.id.inter_result_txt);

        mQuestionText.setText(arguments.getString("question_text"));
        mFormula = arguments.getString("question_formula", "");
        // Replaced in this order, "log" turns into Math.log10 before "ln" is handled, and since
        // that text holds no "ln" it is not changed again.
        mFormula = mFormula.replace("power", "Math.pow");
        mFormula = mFormula.replace("sqrt", "Math.sqrt");
        mFormula = mFormula.replace("log", "Math.log10");
        mFormula = mFormula.replace("ln", "Math.log");
        // Whole-number constants become decimals, so that 1/2 is 0.5 and not integer division.
        mFormula = mFormula.replaceAll(CalculatorFragment.WHOLE_NUMBER, "$1.0");
        mQuestionId = arguments.getLong("question_id");

        return rootView;
    }

    public void updateInterResultText(HashMap<Long, Double> valueMap) {
        // A restored switch or choice reports its answer before this fragment's view is made.
        if (getView() == null) {
            return;
        }
        String evaluation = mFormula;

        for (Long id : valueMap.keySet()) {
            // Placeholders are written as {questionId}. For example, "{5}*2" with id 5 mapped to
            // 3.0 becomes "(3.0)*2.0"; the parentheses let a negative value follow an operator.
            String replacePattern = "{" + id + "}";
            evaluation = evaluation.replace(replacePattern, "(" + valueMap.get(id) + ")");
        }

        if (!isArithmeticExpression(evaluation)) {
            return;
        }

        // A new interpreter is made per call, so no variable from an earlier evaluation carries
        // over.
        Interpreter interpreter = new Interpreter();
        try {
            interpreter.eval("result = " + evaluation);
            Double result = ((Number) interpreter.get("result")).doubleValue();
            // Division by zero or the root of a negative number shows and stores 0 instead.
            if (result.isNaN() || result.isInfinite()) {
                result = 0D;
            }

            // Storing the result in the caller's map lets formulas of later questions use this one
            // as a placeholder.
            valueMap.put(mQuestionId, result);
            mResultText.setText(new DecimalFormat("#.##").format(result));
        } catch (EvalError evalError) {
            evalError.printStackTrace();
            // No result rather than the last one: NaN makes each formula that uses it fail too.
            valueMap.put(mQuestionId, Double.NaN);
            mResultText.setText("");
        }
    }

    /**
     * Removing "Math.log" also strips the prefix of Math.log10, leaving "10", which passes as
     * digits; any other leftover letter fails the match, and then the formula is not evaluated.
     */
    private static boolean isArithmeticExpression(String expression) {
        String remainder = expression
                .replace("Math.pow", "")
                .replace("Math.sqrt", "")
                .replace("Math.log", "")
                .replace("NaN", "")
                .replace("Infinity", "");
        return ARITHMETIC_PATTERN.matcher(remainder).matches();
    }
}
