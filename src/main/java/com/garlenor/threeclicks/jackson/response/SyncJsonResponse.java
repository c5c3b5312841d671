/*
 * One page of a sync reply: paging counters, the last_modification value and the page's data.
 */
package com.garlenor.threeclicks.jackson.response;

public class SyncJsonResponse {

    /**
     * Paging keys are primitive ints that read 0 when missing, so a reply without them looks like
     * page 0 of 0.
     */
    private int current_page;
    private int pages;
    /**
     * Primitive long, so it reads as 0 if the key is missing.
     */
    private long last_modification;
    private SyncDataJson data;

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

    public long getLast_modification() {
        return last_modification;
    }

    public void setLast_modification(long last_modification) {
        this.last_modification = last_modification;
    }

    public SyncDataJson getData() {
        return data;
    }

    public void setData(SyncDataJson data) {
        this.data = data;
    }
}
