/*
 * One page of the user's notebook list; data holds NotepadJson entries, which add a note count to
 * the note fields.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class GetUserNotepadsJsonResponse {

    /**
     * Primitive ints, so missing paging keys read as 0.
     */
    private int current_page;
    private int pages;
    private List<NotepadJson> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<NotepadJson> getData() {
        return data;
    }

    public void setData(List<NotepadJson> data) {
        this.data = data;
    }
}
