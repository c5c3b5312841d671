/*
 * An entity for one file of a files-list note, with a nullable boxed field per column of
 * FILES_LIST_ELEMENT. display_name, file_name, path, hash and file_size describe the file, and
 * downloading_status holds one of the codes listed above. position and note_id place the file
 * within its note, and Files_list_elementDao's per-note query matches on note_id.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * A file of a files list note. path is the download URL; downloading_status: 0 not downloaded, 1 downloaded, 2 downloading.
 */
public class Files_list_element {

    private Long id;
    private String display_name;
    private String file_name;
    private String path;
    private String hash;
    private Long file_size;
    /**
     * Boxed Integer, so a status that was never set reads as null, which none of the three codes
     * covers.
     */
    private Integer downloading_status;
    private Integer position;
    private Long note_id;

    public Files_list_element() {
    }

    public Files_list_element(Long id) {
        this.id = id;
    }

    /**
     * The nine arguments follow the column order of FILES_LIST_ELEMENT, the same order readEntity
     * uses. Neighbouring arguments share types (four Strings, then Long, Integer, Integer, Long),
     * so a swap still compiles.
     */
    public Files_list_element(Long id, String display_name, String file_name, String path, String hash, Long file_size, Integer downloading_status, Integer position, Long note_id) {
        this.id = id;
        this.display_name = display_name;
        this.file_name = file_name;
        this.path = path;
        this.hash = hash;
        this.file_size = file_size;
        this.downloading_status = downloading_status;
        this.position = position;
        this.note_id = note_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Long getFile_size() {
        return file_size;
    }

    public void setFile_size(Long file_size) {
        this.file_size = file_size;
    }

    public Integer getDownloading_status() {
        return downloading_status;
    }

    public void setDownloading_status(Integer downloading_status) {
        this.downloading_status = downloading_status;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
