/*
 * Notebook open event: the constructor sets NOTEBOOK_OPEN, and EventWithNoDataJson provides the
 * rest.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventNotebookOpenJson extends EventWithNoDataJson {

    public EventNotebookOpenJson() {
        setEvent(Consts.Events.NOTEBOOK_OPEN);
    }
}
