/*
 * Tests EventLogger's stored events. With a logged-in, recently synced user, opening
 * NotepadsLibraryActivity must post the stored page_open event together with an
 * application_foreground one and empty the Event table. With the server stopped, sendEvents must
 * keep the event and store a failure event beside it.
 */
package com.garlenor.threeclicks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.daogenerator.model.EventDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

public class EventLoggerTest extends ServerTest {

    private final EventDao events = ThreeClicksApp.getDaoSession().getEventDao();

    private String stored() {
        // Joins every stored event's data into one string, so one contains check covers all rows.
        return events.loadAll().stream().map(Event::getData).collect(Collectors.joining());
    }

    @Test
    public void loggedEventsArePostedOnTheNextLibraryVisitAndRemoved() {
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        repository().putBoolean("is_synced", true);
        repository().putLong("last_sync_date", System.currentTimeMillis());
        EventLogger.pageOpenEvent(102);

        Robolectric.buildActivity(NotepadsLibraryActivity.class).setup();
        // The table empties only once the post has gone through.
        waitFor(() -> events.count() == 0);

        String sent = server.events().toString();
        assertTrue(sent, sent.contains("\"event\":\"page_open\",\"object_id\":102"));
        assertTrue(sent, sent.contains("\"event\":\"application_foreground\""));
    }

    @Test
    public void aFailedPostKeepsTheEventsAndAddsAFailureEvent() {
        EventLogger.pageOpenEvent(102);
        server.stop();

        EventLogger.sendEvents(RuntimeEnvironment.getApplication(), repository());
        // Two rows: the kept page open and the failure event.
        waitFor(() -> events.count() == 2);

        assertTrue(stored(), stored().contains("page_open"));
        assertTrue(stored(), stored().contains(Consts.Events.LOG_SENDING_FAILED));
    }
}
