/*
 * Sets the event name to FAVOURITE_CLICKED in its constructor; other members come from
 * EventWithNoDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventFavoutireClickedJson extends EventWithNoDataJson {

    public EventFavoutireClickedJson() {
        setEvent(Consts.Events.FAVOURITE_CLICKED);
    }
}
