/*
 * Value of a files content: the file entries in the order of the JSON array.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class FilesListJson {

    private List<FileJson> files;

    public List<FileJson> getFiles() {
        return files;
    }

    public void setFiles(List<FileJson> files) {
        this.files = files;
    }
}
