/*
 * Extends NoteJson, so Jackson fills all note fields as well; note_count is a primitive int and
 * reads 0 when absent.
 */
package com.garlenor.threeclicks.jackson.response;

/**
 * A notebook in the user's list: a note of type "root" with the number of notes it holds.
 */
public class NotepadJson extends NoteJson {

    private int note_count;

    public int getNote_count() {
        return note_count;
    }

    public void setNote_count(int note_count) {
        this.note_count = note_count;
    }
}
