/*
 * Prepares a page note whose content arrives as a downloadable archive. parseNoteContent removes
 * the previously unpacked content for the note, stores the source URL as the note's content value,
 * and starts downloading the archive for itemTreeId.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use     = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class PageContentJson extends ContentJson {

    private PageJson value;

    @Override
    public String getType() {
        return "page";
    }

    @Override
    public PageJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //first delete old unpacked zip content
        syncHelper.deleteUnpackedZipContent(context, itemTreeId);

        // Clearing comes first so the previous page's unpacked files do not mix with the newly
        // downloaded content.
        String source = getValue().getSource();
        note.setContent_value(source);

        //download zip file with content
        FileDownloaderRunner.Companion.downloadPage(context, itemTreeId, source);
    }

    public void setValue(PageJson value) {
        this.value = value;
    }
}
