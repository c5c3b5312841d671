/*
 * Image open event: the constructor sets IMAGE_OPEN, and EventWithNoDataJson supplies the rest.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventImageOpenJson extends EventWithNoDataJson {

    public EventImageOpenJson() {
        setEvent(Consts.Events.IMAGE_OPEN);
    }
}
