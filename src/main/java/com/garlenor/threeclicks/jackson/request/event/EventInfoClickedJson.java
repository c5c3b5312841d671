/*
 * Names the event INFO_CLICKED on construction; its other members come from EventWithNoDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventInfoClickedJson extends EventWithNoDataJson {

    public EventInfoClickedJson() {
        setEvent(Consts.Events.INFO_CLICKED);
    }
}
