/*
 * Synchronises a note's list of downloadable files with the payload. parseNoteContent loads the
 * note's existing Files_list_element rows and matches each payload entry to a row by file name. It
 * rewrites matched rows and inserts new ones through insertFilesListElement, then deletes the rows
 * and local files left unmatched. A matched row keeps its download status only when its stored
 * hash is null or equal to the payload's. A changed hash deletes the local copy and resets the
 * status to NOT_DOWNLOADED so the file is fetched again.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.File;
import java.util.List;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class FilesListContentJson extends ContentJson {

    private FilesListJson value;

    @Override
    public String getType() {
        return "files";
    }

    @Override
    public FilesListJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        Files_list_elementDao files_list_elementDao = ThreeClicksApp.getDaoSession().getFiles_list_elementDao();
        // These are the rows already stored for this note. Matched rows are removed from this
        // list, so what is left after the loop is what the payload no longer contains.
        List<Files_list_element> list = files_list_elementDao.queryBuilder().where(Files_list_elementDao.Properties.Note_id.eq(itemTreeId)).list();

        List<FileJson> fileJsonList = getValue().getFiles();

        for (FileJson fileJson : fileJsonList) {
            // Example: stored a.pdf with hash h1 and b.pdf, payload a.pdf with hash h2 and c.pdf.
            // The a.pdf file is deleted and its row reset to NOT_DOWNLOADED, c.pdf gets a new row,
            // and b.pdf is deleted after the loop.
            boolean isNew = true;

            for (Files_list_element file : list) {
                if (file.getFile_name() != null &&
                        file.getFile_name().equals(fileJson.getFile_name())) {

                    // A stored null hash counts as unchanged, so such a row keeps its current
                    // status.
                    if (file.getHash() != null && !file.getHash().equals(fileJson.getHash())) {
                        deleteFilesListElementFile(context, file);
                        // The existing entity, with its stored key, is passed in so
                        // insertOrReplace overwrites that row instead of adding another.
                        insertFilesListElement(files_list_elementDao, file, fileJson, itemTreeId, Consts.FileDownloadingStatus.NOT_DOWNLOADED);
                    } else {
                        insertFilesListElement(files_list_elementDao, file, fileJson, itemTreeId, file.getDownloading_status());
                    }

                    // The loop breaks right after this removal, so the iterator never steps over
                    // the changed list and the first row with the name wins. A second payload
                    // entry with the same name finds no row left and is inserted as new.
                    list.remove(file);
                    isNew = false;
                    break;
                }
            }

            if (isNew) {
                Files_list_element file_list_element = new Files_list_element();
                // A file name not found among the stored rows gets a fresh entity marked
                // NOT_DOWNLOADED.
                insertFilesListElement(files_list_elementDao, file_list_element, fileJson, itemTreeId, Consts.FileDownloadingStatus.NOT_DOWNLOADED);
            }
        }

        // Rows the payload no longer lists lose both their local file and their database row.
        for (Files_list_element file : list) {
            deleteFilesListElementFile(context, file);
            files_list_elementDao.delete(file);
        }
    }

    public void setValue(FilesListJson value) {
        this.value = value;
    }

    /**
     * Removes the local copy of one listed file and leaves the database row to the caller.
     */
    private void deleteFilesListElementFile(Context context, Files_list_element files_list_element) {
        // The local path is filesDir/files_list/<note_id>/<file_name>; for example, note 42 with
        // file "a.pdf" maps to files_list/42/a.pdf.
        // A row without a file name has no file on disk.
        if (files_list_element.getFile_name() == null) return;
        File parent = new File(context.getFilesDir(), "files_list");
        File subParent = new File(parent, String.valueOf(files_list_element.getNote_id()));
        File file = new File(subParent, files_list_element.getFile_name());

        ThreeClicksHelper.deleteFilesRecursively(file, false);
    }

    /**
     * Copies every payload field onto the given entity, ties it to the note, stores the chosen
     * download status and writes it in its own transaction. The payload id is used as the list
     * position.
     */
    private void insertFilesListElement(Files_list_elementDao files_list_elementDao, Files_list_element filesListElement, FileJson fileJson, long itemTreeId, int downloadingStatus) {
        filesListElement.setDisplay_name(fileJson.getDisplay_name());
        filesListElement.setFile_name(fileJson.getFile_name());
        filesListElement.setPath(fileJson.getPath());
        filesListElement.setNote_id(itemTreeId);
        filesListElement.setDownloading_status(downloadingStatus);
        filesListElement.setHash(fileJson.getHash());
        filesListElement.setFile_size(fileJson.getFile_size());
        filesListElement.setPosition(fileJson.getId());

        files_list_elementDao.insertOrReplaceInTx(filesListElement);
    }
}
