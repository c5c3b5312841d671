package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.sync.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jan's notebooks synced as after his login, and the calculator's page opened. */
    private MainActivity openCalculatorPage() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        repository().putString("user_name", "Jan Kowalski");
        Robolectric.buildService(SyncService.class).create().get().onBind(new Intent(app, SyncService.class));
        waitFor(() -> repository().getBoolean("is_synced", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 105L).putExtra("root_id", 100L)).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View question(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void answersGiveTheFormulasValueWithTheAnswerInRangeAndItsColour() {
        MainActivity main = openCalculatorPage();
        View bar = main.findViewById(R.id.calculator_result_layout);
        assertEquals(View.GONE, bar.getVisibility());

        EditText age = question(main, "107_1").findViewById(R.id.question_edit_txt);
        age.setText("30");
        age.onEditorAction(EditorInfo.IME_ACTION_DONE);
        question(main, "107_2").findViewById(R.id.question_toggle_btn).performClick();
        View sex = question(main, "107_3");
        sex.findViewById(R.id.choices_arrow_layout).performClick();
        RadioGroup choices = sex.findViewById(R.id.choice_answers_radio_group);
        assertTrue(choices.isShown());
        choices.getChildAt(1).performClick();
        idle();

        assertEquals("Mężczyzna", text(sex, R.id.choice_answer_txt_view));
        assertEquals("5", text(question(main, "107_5"), R.id.inter_result_txt));
        assertTrue(bar.isShown());
        assertEquals("6", text(main.findViewById(android.R.id.content), R.id.calculator_result));
        TextView answer = main.findViewById(R.id.calculator_result_text);
        assertTrue(answer.getText().toString().startsWith("Wysokie ryzyko."));
        assertEquals(0xFFEF9A9A, ((ColorDrawable) bar.getBackground()).getColor());
        View cv = question(main, "107"); View p = cv; while (!(p instanceof android.widget.ScrollView) && !(p instanceof androidx.core.widget.NestedScrollView)) p = (View) p.getParent(); int top = 0; for (View q = cv; q != p; q = (View) q.getParent()) top += q.getTop(); p.scrollTo(0, top); idle();
        try { View d = main.getWindow().getDecorView(); android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888); d.draw(new android.graphics.Canvas(b)); b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/calc1.png")); } catch (Exception e) { throw new RuntimeException(e); }
        sex.findViewById(R.id.choices_arrow_layout).performClick(); idle();
        try { View d = main.getWindow().getDecorView(); android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888); d.draw(new android.graphics.Canvas(b)); b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/calc2.png")); } catch (Exception e) { throw new RuntimeException(e); }
        System.out.println("ENABLED " + answer.getMaxLines() + " " + answer.getLayout().getLineCount() + " " + answer.getLayout().getEllipsisCount(2) + " " + answer.getWidth() +  " ENABLED " + bar.isEnabled() + " arrows " + main.findViewById(R.id.arrows_layout).getVisibility()
            + " layout " + ((TextView) main.findViewById(R.id.calculator_result_text)).getLayout());
    }
}
