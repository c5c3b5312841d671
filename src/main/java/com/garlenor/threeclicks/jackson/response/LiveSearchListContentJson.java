/*
 * Stores a live-search list for a note as element rows plus per-element field rows.
 * parseNoteContent clears the note's old elements. For each payload row it inserts a
 * Live_search_list_element named after the row's first value and collects one List_element_field
 * for every further value, named and typed from the column at the same index. Elements are
 * inserted one at a time because their generated ids are needed as keys. The fields are then
 * inserted together at the end.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.List_element_field;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_element;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

@JsonTypeInfo(
        use     = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class LiveSearchListContentJson extends ContentJson {

    private LiveSearchListJson value;

    @Override
    public String getType() {
        return "live_search";
    }

    @Override
    public LiveSearchListJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //first delete old live search elements and field
        syncHelper.deleteLiveSearchListElements(itemTreeId);

        LiveSearchListJson liveSearchListJson = getValue();
        List<String> field_names = liveSearchListJson.getFields().getName();
        List<Integer> field_types = liveSearchListJson.getFields().getType();
        List<List<String>> values = liveSearchListJson.getValues();

        // first element will be displayed on results
        // the rest is saved in list_element_field table
        List<List_element_field> list_element_fields = new ArrayList<>();

        for (List<String> elem : values) {
            Live_search_list_element live_search_list_element = new Live_search_list_element();
            // Each row must hold at least one value. Column 0 becomes the element name and is not
            // stored as a field.
            live_search_list_element.setName(elem.get(0));
            live_search_list_element.setNote_id(itemTreeId);

            Live_search_list_elementDao live_search_list_elementDao = ThreeClicksApp.getDaoSession().getLive_search_list_elementDao();
            live_search_list_elementDao.insertOrReplaceInTx(live_search_list_element);

            // The id is read only after the insert has filled it in, and every field row of this
            // element refers to it.
            long live_search_list_element_id = live_search_list_element.getId();

            // Index i reads the same column from the row and from the name and type lists, so both
            // lists need at least as many entries as the longest row. Example: names [title,
            // phone], types [0, 1], row [Ann, 555] gives element Ann with one field, phone = 555,
            // of type 1.
            for (int i = 1; i < elem.size(); i++) {
                List_element_field list_element_field = new List_element_field();
                list_element_field.setName(field_names.get(i));
                list_element_field.setValue(elem.get(i));
                list_element_field.setType(field_types.get(i));
                list_element_field.setList_element_id(live_search_list_element_id);

                list_element_fields.add(list_element_field);
            }
        }

        // The fields of all rows are written in one transaction, after every element they point to
        // exists.
        ThreeClicksApp.getDaoSession().getList_element_fieldDao().insertOrReplaceInTx(list_element_fields);
    }

    public void setValue(LiveSearchListJson value) {
        this.value = value;
    }
}
