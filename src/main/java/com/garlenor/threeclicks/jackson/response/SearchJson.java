/*
 * Value of a search content: a description, an input placeholder, a result text and a list of
 * search root note ids.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class SearchJson {

    private String description;
    private String placeholder;
    private String search_result_text;
    /**
     * Null, not an empty list, when the key is missing; an empty JSON array gives an empty list.
     */
    private List<Long> search_root_ids;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getSearch_result_text() {
        return search_result_text;
    }

    public void setSearch_result_text(String search_result_text) {
        this.search_result_text = search_result_text;
    }

    public List<Long> getSearch_root_ids() {
        return search_root_ids;
    }

    public void setSearch_root_ids(List<Long> search_root_ids) {
        this.search_root_ids = search_root_ids;
    }
}
