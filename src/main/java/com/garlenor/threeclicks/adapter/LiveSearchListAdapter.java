/*
 * Shows a note's list elements sorted by name, filters them by a typed query, and opens an
 * element's detail screen on tap. Construction loads the elements and all their fields once from
 * the DAO session. mData keeps the full sorted list, mDataToDisplay the rows now shown, and
 * mDetailsData the fields used both for matching and for the tap. The filter builds a new row list
 * from mData on Android's filter worker thread, then publishResults copies it into mDataToDisplay
 * and refreshes. Bound rows and listeners index mDataToDisplay.
 */
package com.garlenor.threeclicks.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.LiveSearchElementActivity;
import com.garlenor.threeclicks.daogenerator.model.List_element_field;
import com.garlenor.threeclicks.daogenerator.model.List_element_fieldDao;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_element;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_elementDao;
import com.garlenor.threeclicks.utils.ListElementFieldParcelable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchListAdapter extends RecyclerView.Adapter<LiveSearchListAdapter.ViewHolder> implements Filterable {

    /**
     * Keys of the extras put on the intent that starts LiveSearchElementActivity.
     */
    public static final String NAME_EXTRA = "name_extra";
    public static final String TITLE_EXTRA = "title_extra";
    public static final String FIELDS_EXTRA = "fields_extra";

    private List<Live_search_list_element> mData;
    /**
     * Holds copies of the elements, not the elements themselves, so each row can carry its own
     * matching value.
     */
    private List<DataToDisplay> mDataToDisplay;
    private List<List_element_field> mDetailsData;

    private CustomFilter mCustomFilter;
    private Context mContext;

    private String mTitle;

    public LiveSearchListAdapter(long noteId, String listTitle, Context context) {
        mContext = context;
        mTitle = listTitle;

        // The database queries run on the constructing thread, before the filter exists.
        loadData(noteId);
        mCustomFilter = new CustomFilter();
    }

    @Override
    public LiveSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_search_list_row, parent, false);

        return new LiveSearchListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveSearchListAdapter.ViewHolder holder, int position) {

        holder.mContactText.setText(mDataToDisplay.get(position).getName());
        String value = mDataToDisplay.get(position).getMatchingFieldValue();
        if(value != null) {
            holder.mMatchingFieldValueText.setText(value);
            holder.mMatchingFieldValueText.setVisibility(View.VISIBLE);
        } else {
            holder.mMatchingFieldValueText.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new LiveSearchListItemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return mDataToDisplay.size();
    }

    @Override
    public Filter getFilter() {
        return mCustomFilter;
    }

    private void loadData(long noteId) {
        Live_search_list_elementDao dataDao = ThreeClicksApp.getDaoSession().getLive_search_list_elementDao();

        mData = dataDao.queryBuilder()
                .where(Live_search_list_elementDao.Properties.Note_id.eq(noteId))
                .list();
        // The locale-aware Collator puts accented names next to their base letter instead of after
        // z, as plain string order would; a new Collator is fetched for each comparison.
        Collections.sort(mData, new Comparator<Live_search_list_element>() {
            @Override
            public int compare(Live_search_list_element item1, Live_search_list_element item2)
            {
                return Collator.getInstance().compare(item1.getName(), item2.getName());
            }
        });

        // Starts with every element in sorted order and no matching value.
        mDataToDisplay = new ArrayList<>();

        List_element_fieldDao fieldsDao = ThreeClicksApp.getDaoSession().getList_element_fieldDao();
        List<Long> itemsIds = new ArrayList<>();
        for (Live_search_list_element contact : mData) {
            itemsIds.add(contact.getId());
            mDataToDisplay.add(new DataToDisplay(contact));
        }

        // Fields are loaded in chunks of 500 ids per query
        mDetailsData = new ArrayList<>();
        // For example, 1,200 ids give queries for ids 0 to 500, 500 to 1000 and 1000 to 1200, and
        // the bound check keeps the last sublist in range. With no ids, no query runs and the
        // field list stays empty.
        for (int i = 0; i < itemsIds.size(); i+=500) {
            mDetailsData.addAll(fieldsDao.queryBuilder()
                    .where(List_element_fieldDao.Properties.List_element_id.in(
                            itemsIds.subList(i, (i+500 > itemsIds.size()) ? itemsIds.size() : i+500)))
                    .list());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mContactText;
        public TextView mMatchingFieldValueText;

        public ViewHolder(View itemView) {
            super(itemView);

            mContactText = (TextView) itemView.findViewById(R.id.text);
            mMatchingFieldValueText = (TextView) itemView.findViewById(R.id.matching_field_value_text);
        }
    }

    private class LiveSearchListItemClickListener implements View.OnClickListener {
        private int mPosition;

        public LiveSearchListItemClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The position indexes the rows shown at bind time; publishResults always calls
            // notifyDataSetChanged, so rows are rebound with fresh listeners.
            long listElementId = mDataToDisplay.get(mPosition).getId();

            Intent intent = new Intent(mContext, LiveSearchElementActivity.class);
            intent.putExtra(NAME_EXTRA, mDataToDisplay.get(mPosition).getName());
            intent.putExtra(TITLE_EXTRA, mTitle);

            ArrayList<Parcelable> fieldsArrayList = new ArrayList<>();
            // Scans all loaded fields and passes those of this element in load order.
            for(List_element_field field : mDetailsData) {
                if(field.getList_element_id().equals(listElementId)) {
                    fieldsArrayList.add(new ListElementFieldParcelable(field.getName(),
                            field.getValue(), field.getType().intValue()));
                }
            }

            intent.putParcelableArrayListExtra(FIELDS_EXTRA, fieldsArrayList);
            mContext.startActivity(intent);
        }

    }

    public class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<DataToDisplay> filterList = new ArrayList<>();

            FilterResults results = new FilterResults();
            // length is read directly, so the constraint must be non-null; an empty one restores
            // every element.
            if (constraint.length() == 0) {
                for(Live_search_list_element listElement : mData) {
                    filterList.add(new DataToDisplay(listElement));
                }
            } else {
                // Matching ignores case and leading or trailing spaces in the query.
                String searchText = constraint.toString().toLowerCase().trim();

                for (Live_search_list_element listElement : mData) {
                    boolean match = false;
                    // The first pass tests each space-separated word of the name as a prefix. For
                    // example, "sm" matches "John Smith" through "smith", but "john sm" contains a
                    // space and fits no single word, so it can match only through a field.
                    for(String word : listElement.getName().toLowerCase().split(" ")) {
                        if(word.startsWith(searchText)) {
                            filterList.add(new DataToDisplay(listElement));
                            match = true;
                            break;
                        }
                    }

                    // A name match skips the field scan, so that row carries no matching value and
                    // shows only the name.
                    if(match) {
                        continue;
                    }

                    long listElementId = listElement.getId();
                    // The second pass is a substring test on this element's field values; the
                    // first matching field in load order supplies the line shown under the name.
                    for (List_element_field field : mDetailsData) {
                        if(listElementId == field.getList_element_id()
                                && field.getValue() != null
                                && field.getValue().toLowerCase().contains(searchText)) {
                            filterList.add(new DataToDisplay(listElement, field.getValue()));
                            break;
                        }
                    }
                }
            }
            // Each element is added at most once and in mData order, so results stay sorted by
            // name.
            results.values = filterList;
            results.count = filterList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled rather than replaced, so the adapter keeps the same
            // list object.
            mDataToDisplay.clear();
            mDataToDisplay.addAll((List<DataToDisplay>) results.values);
            notifyDataSetChanged();
        }
    }

    /**
     * The matching value is null when the element matched by name or the query was empty; binding
     * then hides the second line.
     */
    private class DataToDisplay extends Live_search_list_element{
        private String mMatchingFieldValue;

        public DataToDisplay(Live_search_list_element contact) {
            // Only the id, name and note id are passed to the superclass constructor.
            super(contact.getId(), contact.getName(), contact.getNote_id());
            mMatchingFieldValue = null;
        }

        public DataToDisplay(Live_search_list_element contact, String matchingFieldValue) {
            super(contact.getId(), contact.getName(), contact.getNote_id());
            mMatchingFieldValue = matchingFieldValue;
        }

        public String getMatchingFieldValue() {
            return mMatchingFieldValue;
        }

        public void setMatchingFieldValue(String matchingFieldValue) {
            mMatchingFieldValue = matchingFieldValue;
        }
    }
}
