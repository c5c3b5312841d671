/*
 * News block of a sync reply: the ids of news notes plus a popup note id with a button text and
 * link.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class NewsJson {

    private List<Long> note_ids;
    /**
     * Primitive long, so an absent popup_note reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private long popup_note;
    private String popup_btn_text;
    private String popup_btn_link;

    public List<Long> getNote_ids() {
        return note_ids;
    }

    public void setNote_ids(List<Long> note_ids) {
        this.note_ids = note_ids;
    }

    public long getPopup_note() {
        return popup_note;
    }

    public void setPopup_note(long popup_note) {
        this.popup_note = popup_note;
    }

    public String getPopup_btn_text() {
        return popup_btn_text;
    }

    public void setPopup_btn_text(String popup_btn_text) {
        this.popup_btn_text = popup_btn_text;
    }

    public String getPopup_btn_link() {
        return popup_btn_link;
    }

    public void setPopup_btn_link(String popup_btn_link) {
        this.popup_btn_link = popup_btn_link;
    }
}
