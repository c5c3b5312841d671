/*
 * Holds one row of LIVE_SEARCH_LIST_ELEMENT as a mutable bean with an id, a name and the id of the
 * note it belongs to. Live_search_list_elementDao builds it with the three-argument constructor
 * and refreshes it through the setters. Boxed fields let a NULL column stay null.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * One row of a live search list note. Not final: LiveSearchListAdapter extends it.
 */
public class Live_search_list_element {

    private Long id;
    private String name;
    private Long note_id;

    public Live_search_list_element() {
    }

    public Live_search_list_element(Long id) {
        this.id = id;
    }

    public Live_search_list_element(Long id, String name, Long note_id) {
        this.id = id;
        this.name = name;
        this.note_id = note_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
