/*
 * These tests check when opening page 1 shows a splash screen. A paragraph note with content type
 * splashscreen is inserted under page 1, MainActivity is opened again and again, and each opening
 * is recorded by whether it started InternalSplashScreenActivity. Days are made to pass by moving
 * the stored last-shown timestamp back, not by moving the clock, so the page and the test share
 * one timestamp in the NoteDao.
 */
package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.InternalSplashScreenActivity;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContentFragmentTest extends ServerTest {

    /**
     * The number of seconds in a day, since the note's times are in epoch seconds (now is
     * milliseconds divided by 1000).
     */
    private static final long DAY = 24 * 60 * 60;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NoteDao notes = ThreeClicksApp.getDaoSession().getNoteDao();

    /** Opens page 1 count times, "S" for each opening that opened the splash screen. */
    private String openings(int count) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each opening builds a fresh activity, and getNextStartedActivity removes the intent
            // it returns, so every opening's start is judged on its own.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("parent_id", 1L)).setup().get();
            Intent next = shadowOf(main).getNextStartedActivity();
            shown.append(next != null && InternalSplashScreenActivity.class.getName().equals(next.getComponent().getClassName()) ? "S" : "-");
        }
        return shown.toString();
    }

    /** Moves the time the splash screen last showed back, as if the days had passed. */
    private void daysPass(int days) {
        // The note is reloaded because a showing writes a new last-shown timestamp to the stored
        // row, which the test's own Note object does not see.
        Note splash = notes.load(2L);
        splash.setSplashscreen_time_interval_timestamp(splash.getSplashscreen_time_interval_timestamp() - days * DAY);
        notes.update(splash);
    }

    @Test
    public void splashscreenShowsFirstThenOnceBothIntervalsHavePassedWithinItsActiveRange() {
        long now = System.currentTimeMillis() / 1000;
        Note splash = new Note(2L);
        splash.setParent_id(1L);
        splash.setType("paragraph");
        splash.setContent_type("splashscreen");
        splash.setPhoto_uri("2_splashscreen");
        // The screen is due only when both three openings and one week have passed since it last
        // showed.
        splash.setSplashscreen_open_interval(3);
        splash.setSplashscreen_time_interval(1);
        splash.setSplashscreen_time_interval_type("WEEK");
        splash.setSplashscreen_active_from(now - DAY);
        splash.setSplashscreen_active_to(now + DAY);
        notes.insert(splash);

        // On the first opening it always shows; the next three fall within the week and stay
        // plain.
        assertEquals("S---", openings(4));
        daysPass(7);
        // A week on, with three openings already counted since the last showing, it shows at once.
        assertEquals("S", openings(1));
        daysPass(7);
        // The count restarted at the last showing, so only the third opening after another week
        // shows it.
        assertEquals("--S", openings(3));
        daysPass(6);
        // Six days later the week has not passed, so it does not show, however many openings are
        // made.
        assertEquals("---", openings(3));
        // Once the active range has ended, it never shows again, even after thirty days.
        splash.setSplashscreen_active_to(now - 1);
        notes.update(splash);
        daysPass(30);
        assertEquals("--", openings(2));
    }
}
