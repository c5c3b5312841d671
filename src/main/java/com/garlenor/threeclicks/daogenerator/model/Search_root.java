/*
 * Holds one link row pairing a search note (note_id) with the notepad id it searches in
 * (search_root_id). It is a plain value holder, written and read by Search_rootDao, with no
 * session or relations of its own.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * A notepad (search_root_id) that the search note note_id searches in.
 */
public class Search_root {

    /**
     * Local row key; it stays null until Search_rootDao stores the new row id after insert.
     */
    private Long id;
    private Long search_root_id;
    private Long note_id;

    public Search_root() {
    }

    public Search_root(Long id) {
        this.id = id;
    }

    public Search_root(Long id, Long search_root_id, Long note_id) {
        this.id = id;
        this.search_root_id = search_root_id;
        this.note_id = note_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearch_root_id() {
        return search_root_id;
    }

    public void setSearch_root_id(Long search_root_id) {
        this.search_root_id = search_root_id;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
