/*
 * Configures a search note. parseNoteContent replaces the note's stored search roots with the
 * payload's root ids and copies the description, placeholder and result text onto the Note. The
 * description goes into the note's header field.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.Search_root;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use     = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class SearchContentJson extends ContentJson {

    private SearchJson value;

    @Override
    public String getType() {
        return "search";
    }

    @Override
    public SearchJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //first delete old roots
        syncHelper.deleteSearchRoots(itemTreeId);

        // Old roots are deleted before this point, so a root dropped from the payload no longer
        // applies to this note.
        SearchJson searchJson = getValue();

        note.setHeader(searchJson.getDescription());
        note.setSearch_placeholder(searchJson.getPlaceholder());
        note.setSearch_result_text(searchJson.getSearch_result_text());


        // Each root id gets a Search_root row linking it to this note, written in its own
        // transaction.
        for (Long root_id : searchJson.getSearch_root_ids()) {
            Search_root search_root = new Search_root();
            search_root.setSearch_root_id(root_id);
            search_root.setNote_id(itemTreeId);
            ThreeClicksApp.getDaoSession().getSearch_rootDao().insertOrReplaceInTx(search_root);
        }

    }

    public void setValue(SearchJson value) {
        this.value = value;
    }
}
