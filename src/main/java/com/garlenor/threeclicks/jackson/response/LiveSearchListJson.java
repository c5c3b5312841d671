/*
 * Value of a live search content: the field descriptions plus the rows of cell strings.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class LiveSearchListJson {

    private LiveSearchListFieldsJson fields;
    /**
     * Each inner list is one row; cell j lines up with entry j of the field names and types.
     */
    private List<List<String>> values;

    public LiveSearchListFieldsJson getFields() {
        return fields;
    }

    public void setFields(LiveSearchListFieldsJson fields) {
        this.fields = fields;
    }

    public List<List<String>> getValues() {
        return values;
    }

    public void setValues(List<List<String>> values) {
        this.values = values;
    }
}
