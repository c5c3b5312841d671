/*
 * An entity with only a nullable id and a data string. The id stays null until the event is
 * inserted, and then EventDao.updateKeyAfterInsert writes the row id into it.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * A logged analytics event, data being its serialized JSON, kept until uploaded.
 */
public class Event {

    private Long id;
    private String data;

    public Event() {
    }

    public Event(Long id) {
        this.id = id;
    }

    public Event(Long id, String data) {
        this.id = id;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
