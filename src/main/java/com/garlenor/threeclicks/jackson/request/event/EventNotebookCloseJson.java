/*
 * Fixes the event name to NOTEBOOK_CLOSE; everything else comes from EventWithDataUseTimeJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventNotebookCloseJson extends EventWithDataUseTimeJson {

    public EventNotebookCloseJson() {
        setEvent(Consts.Events.NOTEBOOK_CLOSE);
    }
}
