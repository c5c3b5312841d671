/*
 * Copies a text payload into the Note's content value. Nothing is deleted, downloaded or written
 * to the database here, so persisting the Note is up to the caller.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use     = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class TextContentJson extends ContentJson {
    private TextJson value;

    @Override
    public String getType() {
        return "text";
    }

    @Override
    public TextJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        note.setContent_value(getValue().getText());
    }

    public void setValue(TextJson value) {
        this.value = value;
    }
}
