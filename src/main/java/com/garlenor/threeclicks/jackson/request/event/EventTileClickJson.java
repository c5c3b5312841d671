/*
 * Request event for a tile click; it carries no event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventTileClickJson extends EventWithNoDataJson {

    public EventTileClickJson() {
        setEvent(Consts.Events.TILE_CLICK);
    }
}
