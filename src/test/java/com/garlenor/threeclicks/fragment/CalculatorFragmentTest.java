/*
 * These tests drive the calculator note 107 inside MainActivity under Robolectric, either as the
 * stub server serves it or after rewriting it on the server before the sync. Each test opens page
 * 105 under root 100, types into input questions and presses Done, then reads the inter results
 * and the result bar. Question views are found through their fragment tags "107_<id>". The bar
 * helper folds visibility, value, answer text and background colour into one string, so one
 * assertion checks them all. After every action the main looper is idled for a second, so that
 * recalculation and view updates posted to it have run before anything is read.
 */
package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Native graphics, so that the result text is measured and ellipsized as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorFragmentTest extends ServerTest {

    /**
     * Kept so that a test can recreate the activity; main must then be taken from it again,
     * because the old activity is destroyed.
     */
    private ActivityController<MainActivity> page;
    private MainActivity main;

    /** Jan's notebooks synced as after his login; the tools page with the calculator (107) opened. */
    private void openCalculatorPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The test WorkManager is set up with the app's own configuration before the sync and the
        // activity, so their WorkManager calls find an initialised instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        sync();
        // parent_id 105 with root_id 100 opens the tools page of the synced notebook, which holds
        // note 107.
        page = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 105L).putExtra("root_id", 100L)).setup();
        main = page.get();
        idle();
    }

    /** The calculator 107 as the input x (id 1, in the range given, if any), the inter result f (id 2) and the result, opened. */
    private void openCalculator(String range, String interFormula, String resultFormula) throws Exception {
        // This must run before openCalculatorPage, because the sync there pulls the note. The
        // range text is spliced in right after the question, so it must be empty or start with a
        // comma. The single result A spans -100 to 100, so any value in that span shows A in its
        // colour.
        server.updateNote(107, "{\"content\":{\"type\":\"calculator\",\"value\":{\"header\":\"\",\"footer\":\"\","
                + "\"result_formula\":\"" + resultFormula + "\",\"questions\":["
                + "{\"type\":\"input\",\"value\":{\"id\":1,\"question\":\"x\"" + range + "}},"
                + "{\"type\":\"inter_result\",\"value\":{\"id\":2,\"question\":\"f\",\"formula\":\"" + interFormula + "\"}}],"
                + "\"results\":[{\"answer\":\"A\",\"min\":-100,\"max\":100,\"color\":\"EF9A9A\"}]}}}");
        openCalculatorPage();
    }

    private static void idle() {
        // idleFor advances the looper clock by a second and runs every task due by then, delayed
        // posts included, not only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View question(long id) {
        // requireView throws if the fragment has no view, and a missing tag fails with a
        // NullPointerException, so a question that was never added fails loudly.
        return main.getSupportFragmentManager().findFragmentByTag("107_" + id).requireView();
    }

    /** Types the value into the input question and presses Done. */
    private void enter(long id, String value) {
        EditText input = question(id).findViewById(R.id.question_edit_txt);
        input.setText(value);
        // Calling onEditorAction with IME_ACTION_DONE runs the field's editor-action handling as
        // the keyboard's Done key would; setText alone need not commit the value.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bar's value, answer text and colour, or "hidden" with the value. */
    private String bar() {
        View bar = main.findViewById(R.id.calculator_result_layout);
        String value = text(main.getWindow().getDecorView(), R.id.calculator_result);
        // A hidden bar still reports its value, so an empty result reads "hidden " and a
        // non-number reads "hidden 0".
        if (!bar.isShown()) return "hidden " + value;
        return value + " " + text(bar, R.id.calculator_result_text) + " "
                + Integer.toHexString(((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void answersShowTheFormulasValueWithTheAnswerInItsRangeAndColour() {
        // Unlike the other tests, this one keeps note 107 as synced, with five questions.
        openCalculatorPage();
        assertEquals("hidden ", bar());

        enter(1, "30");
        // Traced from the checks below: with x = 30, {1}/10 gives 3, and question 5 showing 5
        // means the toggle adds 2 through {2}.
        question(2).findViewById(R.id.question_toggle_btn).performClick();
        View sex = question(3);
        RadioGroup choices = sex.findViewById(R.id.choice_answers_radio_group);
        // The choice list stays collapsed until its arrow is tapped, and it collapses again once a
        // choice is picked.
        assertEquals(View.GONE, choices.getVisibility());
        sex.findViewById(R.id.choices_arrow_layout).performClick();
        choices.getChildAt(1).performClick();
        idle();

        assertEquals(View.GONE, choices.getVisibility());
        assertEquals("Mężczyzna", text(sex, R.id.choice_answer_txt_view));
        // {5} = {1}/10+{2}; the result {5}+{3}.
        assertEquals("5", text(question(5), R.id.inter_result_txt));
        // The answer text is long, so only its start is matched. The result 6 is {5} = 5 plus {3}
        // = 1 from the second choice.
        assertTrue(bar().matches("6 Wysokie ryzyko\\. .* ffef9a9a"));

        // The long answer is cut at three lines until the bar is tapped.
        TextView answer = main.findViewById(R.id.calculator_result_text);
        View bar = main.findViewById(R.id.calculator_result_layout);
        assertTrue(bar.isEnabled());
        // The answer is cut at three lines. Each tap on the bar switches it between unlimited
        // lines and three lines, and swaps the hide and show arrows.
        assertEquals(3, answer.getMaxLines());
        bar.performClick();
        assertEquals(Integer.MAX_VALUE, answer.getMaxLines());
        assertTrue(main.findViewById(R.id.hide_arrow).isShown());
        bar.performClick();
        assertEquals(3, answer.getMaxLines());
        assertTrue(main.findViewById(R.id.show_arrow).isShown());
    }

    @Test
    public void formulaFunctionsRangesAndValuesThatAreNoNumbers() throws Exception {
        // Here the result is x squared over the square root of y, and f is log(x) + ln(y). A
        // covers 0 to 9 with a colour that does not parse, and B covers 9 to 16.
        server.updateNote(107, "{\"content\":{\"type\":\"calculator\",\"value\":{\"header\":\"\",\"footer\":\"\","
                + "\"result_formula\":\"power({1},2)/sqrt({2})\",\"questions\":["
                + "{\"type\":\"input\",\"value\":{\"id\":1,\"question\":\"x\"}},"
                + "{\"type\":\"input\",\"value\":{\"id\":2,\"question\":\"y\",\"min\":-1,\"max\":100}},"
                + "{\"type\":\"inter_result\",\"value\":{\"id\":3,\"question\":\"f\",\"formula\":\"log({1})+ln({2})\"}}],"
                + "\"results\":[{\"answer\":\"A\",\"min\":0,\"max\":9,\"color\":\"zz\"},"
                + "{\"answer\":\"B\",\"min\":9,\"max\":16,\"color\":\"EF9A9A\"}]}}}");
        openCalculatorPage();

        // y is still 0: 9/0 is infinite and log(3)+ln(0) minus infinite, both shown as 0.
        enter(1, "3");
        // A value that is no finite number shows as 0 with the bar hidden, even though 0 lies in
        // A's range.
        assertEquals("hidden 0", bar());
        assertEquals("0", text(question(3), R.id.inter_result_txt));
        // A range holds its minimum...
        enter(2, "1");
        // With x = 3 and y = 1 the result is 9/1 = 9, which is B's minimum and so counts as B. f
        // is log(3) + ln(1) = 0.477, rounded to 0.48.
        assertEquals("9 B ffef9a9a", bar());
        assertEquals("0.48", text(question(3), R.id.inter_result_txt));
        // ...but not its maximum.
        enter(1, "4");
        // 16/1 = 16 equals B's maximum, which is excluded, and no other range holds it, so the bar
        // is hidden.
        assertEquals("hidden 16", bar());
        // y is held to its range; A's colour does not parse.
        enter(1, "2");
        enter(2, "1000");
        // 1000 is clamped to y's maximum of 100, and the clamped value is written back into the
        // field.
        assertEquals("100", text(question(2), R.id.question_edit_txt));
        // 2 squared over the square root of 100 is 0.4, in A. Because A's colour does not parse,
        // ffe3f2fd is shown instead. f is log(2) + ln(100) = 0.301 + 4.605 = 4.906, rounded to
        // 4.91.
        assertEquals("0.4 A ffe3f2fd", bar());
        assertEquals("4.91", text(question(3), R.id.inter_result_txt));
        // sqrt(-1) and ln(-1) are no numbers.
        enter(2, "-1");
        // -1 is y's own minimum, so it is kept, and both formulas then produce no number.
        assertEquals("hidden 0", bar());
        assertEquals("0", text(question(3), R.id.inter_result_txt));
    }

    @Test
    public void recreatedPageShowsEachQuestionOnceAndCountsItsAnswers() {
        openCalculatorPage();
        enter(1, "30");
        question(2).findViewById(R.id.question_toggle_btn).performClick();
        // recreate() destroys the activity and builds a new one from its saved state, so every
        // view must be looked up afresh.
        main = page.recreate().get();
        idle();
        // The container with id 107 must hold exactly five question views; fragments restored from
        // saved state and added again would raise the count.
        assertEquals(5, ((ViewGroup) main.findViewById(107)).getChildCount());

        View sex = question(3);
        sex.findViewById(R.id.choices_arrow_layout).performClick();
        ((RadioGroup) sex.findViewById(R.id.choice_answers_radio_group)).getChildAt(1).performClick();
        idle();
        // The typed x survives recreation, and the recalculation after the new choice still sees
        // it.
        assertEquals("30", text(question(1), R.id.question_edit_txt));
        assertEquals("5", text(question(5), R.id.inter_result_txt));
        assertTrue(bar().startsWith("6 "));
    }

    /** Opens the calculator with these formulas, enters x and checks f and the bar. */
    private void check(String interFormula, String resultFormula, String x, String f, String bar) throws Exception {
        // An empty range leaves x unbounded.
        openCalculator("", interFormula, resultFormula);
        enter(1, x);
        assertEquals(f, text(question(2), R.id.inter_result_txt));
        assertEquals(bar, bar());
    }

    @Test
    public void wholeNumberConstantsDivideAsDecimals() throws Exception {
        // With x = 1: 1 + 1/2 = 1.5 and 1/4 + 1.5 = 1.75. Whole-number division would give 1 and
        // 1.
        check("{1}+1/2", "1/4+{2}", "1", "1.5", "1.75 A ffef9a9a");
    }

    @Test
    public void negativeValueAfterAnOperator() throws Exception {
        // With x = -3: 1 - (-3) = 4, then 4 - (-3) = 7, so a minus sign after an operator must be
        // read as part of the value.
        check("1-{1}", "{2}-{1}", "-3", "4", "7 A ffef9a9a");
    }

    @Test
    public void formulaThatFailsShowsNoResultAndFeedsNoneToTheNext() throws Exception {
        // The unbalanced "(" makes f fail and show nothing; the result, which depends on {2}, gets
        // no value and the bar stays hidden.
        check("({1}", "{2}+1", "1", "", "hidden 0");
    }

    @Test
    @Config(qualifiers = "pl-rPL")
    public void clampedFractionalBoundIsReportedAgainWithADecimalComma() throws Exception {
        // Under the Polish locale, x in 0 to 2.5 clamped from 3 is written back as "2,5", and f =
        // 2.5 * 2 = 5.
        openCalculator(",\"min\":0,\"max\":2.5", "{1}*2", "{2}");
        enter(1, "3");
        assertEquals("5", text(question(2), R.id.inter_result_txt));
        EditText input = question(1).findViewById(R.id.question_edit_txt);
        // Pressing Done again re-reads the written-back "2,5"; f staying 5 shows that the decimal
        // comma is parsed and not rejected or cut.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("5", text(question(2), R.id.inter_result_txt));
    }
}
