/*
 * Payload of one sync page: notes split into created, updated and deleted lists plus an optional
 * news block.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

/**
 * Notes changed since the requested time; deleted notes carry only their id.
 */
public class SyncDataJson {

    private List<NoteJson> created;
    private List<NoteJson> updated;
    /**
     * These id-only entries reuse NoteJson, so its other boxed fields read null and its primitives
     * read their defaults.
     */
    private List<NoteJson> deleted;
    /**
     * Null when the page carries no news key.
     */
    private NewsJson news;

    public List<NoteJson> getCreated() {
        return created;
    }

    public void setCreated(List<NoteJson> created) {
        this.created = created;
    }

    public List<NoteJson> getUpdated() {
        return updated;
    }

    public void setUpdated(List<NoteJson> updated) {
        this.updated = updated;
    }

    public List<NoteJson> getDeleted() {
        return deleted;
    }

    public void setDeleted(List<NoteJson> deleted) {
        this.deleted = deleted;
    }

    public NewsJson getNews() {
        return news;
    }

    public void setNews(NewsJson news) {
        this.news = news;
    }
}
