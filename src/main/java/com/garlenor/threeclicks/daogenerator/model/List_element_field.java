/*
 * Holds one row of LIST_ELEMENT_FIELD as a mutable bean: an id, a name, a value, an integer type
 * and the id of the list element it belongs to. List_element_fieldDao fills it through the
 * five-argument constructor or the setters and reads it through the getters. Every field is a
 * boxed type, so a database NULL stays null.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * A named field of a Live_search_list_element (list_element_id).
 */
public class List_element_field {

    private Long id;
    private String name;
    private String value;
    private Integer type;
    private Long list_element_id;

    public List_element_field() {
    }

    public List_element_field(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches columns 0 to 4 in the order List_element_fieldDao.readEntity passes
     * them.
     */
    public List_element_field(Long id, String name, String value, Integer type, Long list_element_id) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = type;
        this.list_element_id = list_element_id;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getList_element_id() {
        return list_element_id;
    }

    public void setList_element_id(Long list_element_id) {
        this.list_element_id = list_element_id;
    }

}
