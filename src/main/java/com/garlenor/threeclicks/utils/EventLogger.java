/*
 * Records user-activity events in the local database as JSON strings and later uploads them in a
 * single batch. Each public log method fills a typed event object with an object id, a timestamp
 * in seconds and any extra data, then the object is serialized with Jackson and stored as an Event
 * row. sendEvents reads every stored row, parses them back into EventJson objects, posts them as
 * one array, and deletes the sent rows only after the server answers successfully. A failed upload
 * leaves the rows in place and adds a sending-failed event, so both go out with the next call.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.DaoSession;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.daogenerator.model.EventDao;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.request.event.EventApplicationBackgroundJson;
import com.garlenor.threeclicks.jackson.request.event.EventApplicationForegroundJson;
import com.garlenor.threeclicks.jackson.request.event.EventArrayJson;
import com.garlenor.threeclicks.jackson.request.event.EventAudioPauseJson;
import com.garlenor.threeclicks.jackson.request.event.EventAudioPlayJson;
import com.garlenor.threeclicks.jackson.request.event.EventAudioRewindJson;
import com.garlenor.threeclicks.jackson.request.event.EventAudioUnpauseJson;
import com.garlenor.threeclicks.jackson.request.event.EventCalculatorUseJson;
import com.garlenor.threeclicks.jackson.request.event.EventDataAudioTimeJson;
import com.garlenor.threeclicks.jackson.request.event.EventDataSiteUrlJson;
import com.garlenor.threeclicks.jackson.request.event.EventDataUseTimeJson;
import com.garlenor.threeclicks.jackson.request.event.EventFavoutireClickedJson;
import com.garlenor.threeclicks.jackson.request.event.EventFilterStringJson;
import com.garlenor.threeclicks.jackson.request.event.EventImageOpenJson;
import com.garlenor.threeclicks.jackson.request.event.EventInfoClickedJson;
import com.garlenor.threeclicks.jackson.request.event.EventJson;
import com.garlenor.threeclicks.jackson.request.event.EventLogSendingFailed;
import com.garlenor.threeclicks.jackson.request.event.EventNoteDialogClose;
import com.garlenor.threeclicks.jackson.request.event.EventNoteDialogOpen;
import com.garlenor.threeclicks.jackson.request.event.EventNotebookCloseJson;
import com.garlenor.threeclicks.jackson.request.event.EventNotebookOpenJson;
import com.garlenor.threeclicks.jackson.request.event.EventPageCloseJson;
import com.garlenor.threeclicks.jackson.request.event.EventPageOpenJson;
import com.garlenor.threeclicks.jackson.request.event.EventRewindDataJson;
import com.garlenor.threeclicks.jackson.request.event.EventSearchClickJson;
import com.garlenor.threeclicks.jackson.request.event.EventSearchOpen;
import com.garlenor.threeclicks.jackson.request.event.EventSubtreeSearchClickJson;
import com.garlenor.threeclicks.jackson.request.event.EventSubtreeSearchOpen;
import com.garlenor.threeclicks.jackson.request.event.EventTileClickJson;
import com.garlenor.threeclicks.jackson.request.event.EventUserLoginJson;
import com.garlenor.threeclicks.jackson.request.event.EventUserLogoutJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoOpenJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoPauseJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoPlayJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoRewindJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoStopJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoUnpauseJson;
import com.garlenor.threeclicks.jackson.request.event.EventVideoWatchJson;
import com.garlenor.threeclicks.jackson.request.event.EventWebsiteClose;
import com.garlenor.threeclicks.jackson.request.event.EventWebsiteOpen;
import com.garlenor.threeclicks.jackson.request.event.EventWithAudioTimeDataJson;
import com.garlenor.threeclicks.jackson.request.event.EventWithDataFilterStringJson;
import com.garlenor.threeclicks.jackson.request.event.EventWithDataUseTimeJson;
import com.garlenor.threeclicks.jackson.request.event.EventWithNoDataJson;
import com.garlenor.threeclicks.jackson.request.event.EventWithRewindDataJson;
import com.garlenor.threeclicks.jackson.request.event.EventWithSiteUrlDataJson;
import com.garlenor.threeclicks.jackson.response.PostEventsJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.PostEventsRequest;
import com.garlenor.threeclicks.request.Requests;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * All behaviour is static; nothing is stored on an instance.
 */
public class EventLogger
{
    public EventLogger()
    {

    }

    /* SENDING EVENTS */

    public static void sendEvents(final Context context, final LocalRepository localRepository)
    {
        // A snapshot of every stored row is taken now. Rows inserted after this query are not in
        // the request and are not deleted when it succeeds.
        final List<Event> eventsList = ThreeClicksApp.getDaoSession().getEventDao().queryBuilder().list();

        List<EventJson> events = new ArrayList<>();

        ObjectMapper objectMapper = new ObjectMapper();

        for (Event event : eventsList)
        {
            try
            {
                // A row that fails to parse is left out of the payload but stays in eventsList, so
                // a successful send deletes it as well.
                EventJson eventJson = objectMapper.readValue(event.getData(), EventJson.class);
                events.add(eventJson);
            }
            catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
        }

        // With no stored events, an empty array is still posted.
        EventArrayJson eventArrayJson = new EventArrayJson();
        eventArrayJson.setData(events);

        // The URL joins the server and API base strings from resources with the endpoint path from
        // Requests.POST_EVENTS.
        String requestUrl = context.getString(R.string.server) +
                context.getString(R.string.server_api) +
                Requests.POST_EVENTS.getUrl();

        PostEventsRequest postEventsRequest = new PostEventsRequest(Requests.POST_EVENTS.getMethod(),
                requestUrl,
                new Response.Listener<PostEventsJsonResponse>()
                {
                    @Override
                    public void onResponse(PostEventsJsonResponse response)
                    {
                        Timber.i("Events successfully sent to server");
                        // Only the rows from the snapshot are deleted, which keeps any events
                        // logged while the request was in flight.
                        deleteEventsSentToServer(eventsList);
                    }
                },
                new NetworkErrorsHandler(context, localRepository)
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // The shared handler runs first, then a failure event is stored. The sent
                        // rows remain, so the next sendEvents retries them together with that
                        // failure event.
                        super.onErrorResponse(error);
                        logSendingFailedEvent();
                    }
                },
                context)
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> headers = super.getHeaders();
                // The API token is read from the local repository under "api_token", with ""
                // passed as the default, on each call that builds the request headers.
                headers.put("apitoken", localRepository.getString("api_token", ""));
                return headers;
            }
        };

        postEventsRequest.setJsonBody(eventArrayJson);

        // The request is only queued, so sendEvents returns before any response and deletion
        // happen asynchronously.
        RequestManager.getInstance(context).addToRequestQueue(postEventsRequest);
    }

    /**
     * Rows are deleted one at a time from the list they were read in.
     */
    private static void deleteEventsSentToServer(List<Event> events)
    {
        EventDao eventDao = ThreeClicksApp.getDaoSession().getEventDao();
        for (Event event : events)
        {
            eventDao.delete(event);
        }
    }

    /* LOG EVENTS */

    public static void imageOpenEvent(long noteId)
    {
        // Most log methods follow this shape: they pass the note id and a fresh event object to a
        // helper that stamps the current time in seconds and stores it.
        simpleEvent(noteId, new EventImageOpenJson());
    }

    public static void userLoginEvent()
    {
        // Login, logout, foreground, search-open and the failure event carry no object id, because
        // simpleEventWithoutId never sets one.
        simpleEventWithoutId(new EventUserLoginJson());
    }

    public static void userLogoutEvent()
    {
        simpleEventWithoutId(new EventUserLogoutJson());
    }

    public static void infoClickedEvent(long noteId)
    {
        simpleEvent(noteId, new EventInfoClickedJson());
    }

    public static void favouriteClickedEvent(long noteId)
    {
        simpleEvent(noteId, new EventFavoutireClickedJson());
    }

    public static void pageOpenEvent(long noteId)
    {
        simpleEvent(noteId, new EventPageOpenJson());
    }

    public static void pageCloseEvent(long noteId, long startingTimestamp)
    {
        // The end time is the current time in seconds, so startingTimestamp must also be in
        // seconds. A start of 1000 closed at 1090 stores a use_time of 90.
        simpleEventWithUseTime(noteId, startingTimestamp, (System.currentTimeMillis() / 1000L), new EventPageCloseJson());
    }

    public static void notebookOpenEvent(long noteId)
    {
        simpleEvent(noteId, new EventNotebookOpenJson());
    }

    public static void notebookCloseEvent(long noteId, long startingTimestamp)
    {
        simpleEventWithUseTime(noteId, startingTimestamp, (System.currentTimeMillis() / 1000L), new EventNotebookCloseJson());
    }

    public static void applicationForegroundEvent()
    {
        simpleEventWithoutId(new EventApplicationForegroundJson());
    }

    public static void applicationBackgroundEvent(long startingTimestamp, long endTimestamp)
    {
        // Both ends of the interval come from the caller, and the object id is fixed at 0.
        simpleEventWithUseTime(0, startingTimestamp, endTimestamp, new EventApplicationBackgroundJson());
    }

    public static void tileClickEvent(long noteId)
    {
        simpleEvent(noteId, new EventTileClickJson());
    }

    public static void searchClickEvent(long noteId, String text)
    {
        // The searched text is stored as the event's filter string.
        simpleEventWithFilterString(noteId, text, new EventSearchClickJson());
    }

    public static void searchOpenEvent()
    {
        simpleEventWithoutId(new EventSearchOpen());
    }

    public static void subtreeSearchClickEvent(long noteId, String text)
    {
        simpleEventWithFilterString(noteId, text, new EventSubtreeSearchClickJson());
    }

    public static void subtreeSearchOpenEvent(long noteId)
    {
        simpleEvent(noteId, new EventSubtreeSearchOpen());
    }
    public static void calculatorUseEvent(long noteId)
    {
        simpleEvent(noteId, new EventCalculatorUseJson());
    }

    public static void audioPlayEvent(long noteId)
    {
        simpleEvent(noteId, new EventAudioPlayJson());
    }

    public static void audioPauseEvent(long noteId, long audioDuration)
    {
        // The given duration is stored unchanged as audio_time; no unit conversion happens here.
        simpleEventWithAudioTime(noteId, audioDuration, new EventAudioPauseJson());
    }

    public static void audioUnpauseEvent(long noteId, long audioDuration)
    {
        simpleEventWithAudioTime(noteId, audioDuration, new EventAudioUnpauseJson());
    }

    public static void audioRewindEvent(long noteId, int from, int to)
    {
        // The from and to positions are stored as given, with no check that they are ordered.
        simpleEventWithRewindData(noteId, from, to, new EventAudioRewindJson());
    }

    public static void videoOpenEvent(long noteId)
    {
        simpleEvent(noteId, new EventVideoOpenJson());
    }

    public static void videoPlayEvent(long noteId)
    {
        simpleEvent(noteId, new EventVideoPlayJson());
    }

    public static void videoPauseEvent(long noteId)
    {
        simpleEvent(noteId, new EventVideoPauseJson());
    }

    public static void videoUnpauseEvent(long noteId)
    {
        simpleEvent(noteId, new EventVideoUnpauseJson());
    }

    public static void videoStopEvent(long noteId)
    {
        simpleEvent(noteId, new EventVideoStopJson());
    }

    public static void videoWatchEvent(long noteId, long startTimestamp)
    {
        // Watch time runs from startTimestamp, in seconds, to now, in the same way as the close
        // events.
        simpleEventWithUseTime(noteId, startTimestamp, (System.currentTimeMillis() / 1000L), new EventVideoWatchJson());
    }

    public static void videoRewindEvent(long noteId, int from, int to)
    {
        simpleEventWithRewindData(noteId, from, to, new EventVideoRewindJson());
    }

    public static void noteDialogOpenEvent(long noteId)
    {
        simpleEvent(noteId, new EventNoteDialogOpen());
    }

    public static void noteDialogCloseEvent(long noteId, long startingTimestamp)
    {
        simpleEventWithUseTime(noteId, startingTimestamp, (System.currentTimeMillis() / 1000L), new EventNoteDialogClose());
    }

    public static void websiteOpenEvent(long noteId, String url)
    {
        // The URL is stored as given, including when it is null.
        simpleEventWithSiteUrl(noteId, url, new EventWebsiteOpen());
    }

    public static void websiteCloseEvent(long noteId, long startingTimestamp)
    {
        simpleEventWithUseTime(noteId, startingTimestamp, (System.currentTimeMillis() / 1000L), new EventWebsiteClose());
    }

    private static void logSendingFailedEvent()
    {
        // The failure event is stored like any other, so it is uploaded with the next batch.
        simpleEventWithoutId(new EventLogSendingFailed());
    }

    private static void simpleEvent(long noteId, EventWithNoDataJson event)
    {
        event.setObject_id(noteId);
        // Timestamps are whole seconds since the epoch; for example, 1,700,000,123,456 ms becomes
        // 1,700,000,123.
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        insertEventToDb(event);
    }

    private static void simpleEventWithRewindData(long noteId, int from, int to, EventWithRewindDataJson event)
    {
        event.setObject_id(noteId);
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        // The rewind range is wrapped in its own data object and attached as event_data.
        EventRewindDataJson eventRewindDataJson = new EventRewindDataJson();
        eventRewindDataJson.setFrom(from);
        eventRewindDataJson.setTo(to);

        event.setEvent_data(eventRewindDataJson);

        insertEventToDb(event);
    }

    private static void simpleEventWithAudioTime(long noteId, long audioTime, EventWithAudioTimeDataJson event)
    {
        event.setObject_id(noteId);
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        EventDataAudioTimeJson eventDataJson = new EventDataAudioTimeJson();
        eventDataJson.setAudio_time(audioTime);

        event.setEvent_data(eventDataJson);

        insertEventToDb(event);
    }

    private static void simpleEventWithSiteUrl(long noteId, String url, EventWithSiteUrlDataJson event)
    {
        event.setObject_id(noteId);
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        EventDataSiteUrlJson eventDataJson = new EventDataSiteUrlJson();
        eventDataJson.setSite_url(url);

        event.setEvent_data(eventDataJson);

        insertEventToDb(event);
    }

    private static void simpleEventWithUseTime(long noteId, long startingTime, long endTime, EventWithDataUseTimeJson event)
    {
        event.setObject_id(noteId);
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        EventDataUseTimeJson eventDataJson = new EventDataUseTimeJson();
        // The difference is taken in whatever unit both arguments share. A start later than the
        // end gives a negative use_time, which is stored unchanged.
        eventDataJson.setUse_time((endTime - startingTime));

        event.setEvent_data(eventDataJson);

        insertEventToDb(event);
    }

    // search event
    private static void simpleEventWithFilterString(long noteId, String filterString, EventWithDataFilterStringJson event)
    {
        // This helper builds the filter-string payload and then serializes and inserts the row
        // itself, with the same steps as insertEventToDb.
        event.setObject_id(noteId);
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        EventFilterStringJson eventFilterStringJson = new EventFilterStringJson();
        eventFilterStringJson.setFilter_string(filterString);
        event.setEvent_data(eventFilterStringJson);

        DaoSession daoSession = ThreeClicksApp.getDaoSession();

        Event eventToSave = new Event();

        try
        {
            ObjectMapper objectMapper = new ObjectMapper();
            String serializedEvent = objectMapper.writeValueAsString(event);
            eventToSave.setData(serializedEvent);
            // The stored row holds only the serialized JSON; object id and timestamp live inside
            // that string, not in separate columns.
            daoSession.getEventDao().insert(eventToSave);
        }
        catch (JsonProcessingException jsonProcessingException)
        {
            // If serialization fails, the event is dropped and only a stack trace is printed;
            // nothing is stored.
            jsonProcessingException.printStackTrace();
        }
    }

    private static void simpleEventWithoutId(EventWithNoDataJson event)
    {
        // Only the timestamp is set; object_id keeps whatever default the event class gives it.
        event.setTimestamp(System.currentTimeMillis() / 1000L);

        insertEventToDb(event);
    }

    /**
     * Every event ends up as one Event row whose data is the Jackson serialization of the event
     * object, including fields declared on its subclass.
     */
    private static void insertEventToDb(EventJson event)
    {
        DaoSession daoSession = ThreeClicksApp.getDaoSession();

        Event eventToSave = new Event();

        try
        {
            ObjectMapper objectMapper = new ObjectMapper();
            // A new ObjectMapper is created on each call, so no mapper state is shared between
            // inserts.
            String serializedEvent = objectMapper.writeValueAsString(event);
            eventToSave.setData(serializedEvent);
            daoSession.getEventDao().insert(eventToSave);
        }
        catch (JsonProcessingException jsonProcessingException)
        {
            // On a serialization error, the event is lost rather than stored partly.
            jsonProcessingException.printStackTrace();
        }
    }
}
