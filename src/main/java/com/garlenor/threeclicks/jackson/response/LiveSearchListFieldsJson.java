/*
 * Jackson bean with two parallel lists: column names as strings and column types as integer codes.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

/**
 * Column names and types of a live search list, index i describing column i of every row.
 */
public class LiveSearchListFieldsJson {

    private List<String> name;
    /**
     * The two lists are read independently, so nothing here checks that their lengths agree.
     */
    private List<Integer> type;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
