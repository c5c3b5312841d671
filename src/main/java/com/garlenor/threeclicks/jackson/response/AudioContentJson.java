/*
 * Copies an audio payload onto a Note: parseNoteContent puts the payload's description into the
 * note's content value and its audio reference into the audio URI, and writes nothing to the
 * database itself.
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
public class AudioContentJson extends ContentJson {

    private AudioJson value;

    @Override
    public String getType() {
        return "audio";
    }

    @Override
    public AudioJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        // Both values come from the same payload object, so value must already be set by
        // deserialization or setValue before this runs.
        note.setContent_value(getValue().getDescription());
        note.setAudio_uri(getValue().getAudio());
    }

    public void setValue(AudioJson value) {
        this.value = value;
    }
}
