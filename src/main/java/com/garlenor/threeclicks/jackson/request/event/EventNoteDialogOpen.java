/*
 * Dialog open event whose constructor sets DIALOG_OPEN; the rest comes from EventWithNoDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventNoteDialogOpen extends EventWithNoDataJson {

    public EventNoteDialogOpen() {
        setEvent(Consts.Events.DIALOG_OPEN);
    }
}
