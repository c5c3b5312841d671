/*
 * Names the event DIALOG_CLOSE at construction; other members come from EventWithDataUseTimeJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventNoteDialogClose extends EventWithDataUseTimeJson {

    public EventNoteDialogClose() {
        setEvent(Consts.Events.DIALOG_CLOSE);
    }
}
