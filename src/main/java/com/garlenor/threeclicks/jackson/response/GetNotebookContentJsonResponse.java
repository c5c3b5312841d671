/*
 * One page of a notebook's notes. current_page and the total pages count describe paging, and data
 * holds this page's NoteJson entries.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class GetNotebookContentJsonResponse {

    /**
     * Primitive ints, so a missing paging key reads as 0 rather than null.
     */
    private int current_page;
    private int pages;
    private List<NoteJson> data;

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

    public List<NoteJson> getData() {
        return data;
    }

    public void setData(List<NoteJson> data) {
        this.data = data;
    }
}
