/*
 * Jackson bean for one note as the JSON sends it. It is used in sync pages and notebook pages, and
 * it is the base of NotepadJson. Tree placement comes from parent_id and root_id, order among
 * siblings from position. The content object is resolved to a ContentJson subclass by its own type
 * property.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class NoteJson {

    private Long id;
    /**
     * Note kind string, separate from the content's type; notebook entries use "root" here.
     */
    private String type;
    private String title;
    /**
     * Boxed fields such as this stay null when a key is missing, so callers can tell absent from
     * false or 0.
     */
    private Boolean title_hidden;
    private String author;
    private Integer position;
    private String certified_by;
    /**
     * Null both when the key is missing and when its type name is not registered in ContentJson.
     */
    private ContentJson content;
    private Integer visibility;
    /**
     * Timestamps are kept as raw strings; this bean does no date parsing.
     */
    private String created_at;
    private String updated_at;
    private Long parent_id;
    private Long root_id;
    /**
     * Primitive boolean, so a missing rtl key reads as false.
     */
    private boolean rtl;
    /**
     * Null, not an empty list, when tags is absent.
     */
    private List<String> tags;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getTitle_hidden() {
        return title_hidden;
    }

    public void setTitle_hidden(Boolean title_hidden) {
        this.title_hidden = title_hidden;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getCertified_by() {
        return certified_by;
    }

    public void setCertified_by(String certified_by) {
        this.certified_by = certified_by;
    }

    public ContentJson getContent() {
        return content;
    }

    public void setContent(ContentJson content) {
        this.content = content;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Long getRoot_id() {
        return root_id;
    }

    public void setRoot_id(Long root_id) {
        this.root_id = root_id;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
