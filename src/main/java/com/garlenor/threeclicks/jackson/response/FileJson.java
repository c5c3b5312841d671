/*
 * One downloadable file of a files content: display and stored names, download path, a hash string
 * and the size.
 */
package com.garlenor.threeclicks.jackson.response;

/**
 * The id is the file's position in the list; path is its download URL.
 */
public class FileJson {

    /**
     * Boxed Integer; null when the JSON omits the key.
     */
    private Integer id;
    private String display_name;
    private String file_name;
    private String path;
    private String hash;
    /**
     * Boxed Long; a missing size stays null, so code that unboxes it must check for null first.
     */
    private Long file_size;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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
}
