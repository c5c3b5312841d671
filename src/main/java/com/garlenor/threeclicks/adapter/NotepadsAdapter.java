/*
 * Shows notepads, an optional "new" section and an optional favourites section as one scrolling
 * list of headers and rows, and opens the tapped entry. submitData copies three lists into the
 * adapter. getItemCount, getItemViewType, getItem, onBindViewHolder and the click listener each
 * turn a flat adapter position into a section and an index using the same offsets. Position 0 is
 * the notepads header and 1..n are notepads. If news exist, a news header and the news rows come
 * next, followed by the favourites header and rows. removeNewsAtPosition changes these offsets, so
 * it must signal the removed and shifted rows.
 */
package com.garlenor.threeclicks.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.LiveSearchListActivity;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.utils.Consts;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotepadsAdapter extends RecyclerView.Adapter<NotepadsAdapter.ViewHolder> {

    /**
     * Used for resources and starting activities, not for inflating, which uses the parent's
     * context.
     */
    Context mContext;
    /**
     * Notepads shown at positions 1..size and also searched to find the root title of each
     * favourite.
     */
    List<Note> mData;
    /**
     * Favourites section; when empty, neither its header nor its rows are counted.
     */
    List<Note> mFavsData;
    /**
     * News section; when empty, its header is also skipped and every favourite offset drops by
     * one.
     */
    List<Note> mNewsData;

    /**
     * Holds the single text view that is present in both the row layouts and the header layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public ViewHolder(View view) {
            super(view);

            text = (TextView) view.findViewById(R.id.text);
        }

    }

    /**
     * Starts with three empty lists so that counts and lookups work before any data is submitted.
     */
    public NotepadsAdapter(Context context){
        mContext = context;

        mData = new ArrayList<Note>();
        mFavsData = new ArrayList<Note>();
        mNewsData = new ArrayList<Note>();

    }

    /**
     * Replaces all three lists in place, so the adapter keeps its own copies. A null argument
     * would throw inside addAll.
     */
    public void submitData(List<Note> data, List<Note> favData, List<Note> newsData){
        mData.clear();
        mData.addAll(data);
        mFavsData.clear();
        mFavsData.addAll(favData);
        mNewsData.clear();
        mNewsData.addAll(newsData);
        // A full refresh, because every section and offset may have changed.
        notifyDataSetChanged();
    }

    @Override
    public NotepadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType matches none of the cases below, and the ViewHolder is then built
        // on null.
        View v = null;

        switch (viewType) {
            case Consts.NOTEPAD_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_notepads_row, parent, false);
                break;
            case Consts.FAVOURITE_NOTEPAD_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_fav_notepad_row, parent, false);
                break;
            case Consts.NOTEPADS_LIST_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_notepads_header_row, parent, false);
                break;
            // Both secondary headers share the notepads header layout, but their text gets extra
            // top and bottom margins from dimension resources so the sections stand apart.
            case Consts.FAVOURITE_NOTEPADS_LIST_HEADER:
            case Consts.NEW_NOTEPADS_LIST_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_notepads_header_row, parent, false);

                //Finding the text view
                final TextView v_text = (TextView) v.findViewById(R.id.text);

                //Create new layoutparams
                LinearLayout.LayoutParams newLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // getDimension returns pixels as a float, and the cast truncates them for
                // setMargins.
                int margin_top = (int) mContext.getResources().getDimension(R.dimen.notepads_list_fav_header_top_margin);
                int margin_bottom = (int) mContext.getResources().getDimension(R.dimen.notepads_list_fav_header_bottom_margin);

                //Create new margins for those layoutparams
                newLLParams.setMargins(0, margin_top, 0, margin_bottom);

                //Applying the newly created layoutparams
                v_text.setLayoutParams(newLLParams);
                break;
            // News rows reuse the plain notepad row layout, so only their position tells them
            // apart.
            case Consts.NEW_NOTEPAD_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_notepads_row, parent, false);
                break;
        }

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the type stored on the holder, which getItemViewType computed for this position.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case Consts.NOTEPAD_ITEM:
                // Subtracts 1 to skip the header at position 0, so position 1 maps to index 0.
                holder.text.setText(mData.get(position - 1).getTitle());

                // The listener keeps this bind-time position. When rows shift, they must be
                // rebound, as removeNewsAtPosition arranges.
                holder.itemView.setOnClickListener(new NotepadsLibraryItemClickListener(position));
                break;
            case Consts.FAVOURITE_NOTEPAD_ITEM: {
                // Skips the notepads block (n + 1), the favourites header (+1) and the news block
                // with its header if present. Example with n=3, 2 news and position 8: 8 - (3 + 2
                // + 3) = 0.
                int favItemPosition = position - (mData.size() + 2 + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0));

                Note item = mFavsData.get(favItemPosition);

                String title = item.getTitle();
                long root_id = item.getRoot_id();

                // Prefix the favourite with the title of its root notepad
                String root_name = "";
                // Linear search by id. If no notepad matches root_id, the prefix stays empty and
                // the text starts with " / ".
                for (Note note : mData) {
                    if (note.getId().equals(root_id)) {
                        root_name = note.getTitle();
                        break;
                    }
                }

                holder.text.setText(root_name + " / " + title);

                holder.itemView.setOnClickListener(new NotepadsLibraryItemClickListener(position));
                break;
            }
            case Consts.NOTEPADS_LIST_HEADER:
                holder.text.setText(mContext.getResources().getString(R.string.notepadlist_notepad_title));
                break;
            case Consts.FAVOURITE_NOTEPADS_LIST_HEADER:
                holder.text.setText(mContext.getResources().getString(R.string.notepadlist_favourites_title));
                break;
            case Consts.NEW_NOTEPAD_ITEM:{
                // News start two after the notepads, past the notepads header and the news header.
                // Example with n=3: position 5 maps to index 0.
                int newsItemPosition = position - (mData.size() + 2);

                Note item = mNewsData.get(newsItemPosition);
                holder.text.setText(item.getTitle());

                holder.itemView.setOnClickListener(new NotepadsLibraryItemClickListener(position));
                break;
            }
            case Consts.NEW_NOTEPADS_LIST_HEADER:
                holder.text.setText(mContext.getResources().getString(R.string.notepadlist_news_title));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The notepads header is always counted, even when there are no notepads.
        int totalItems = mData.size() + 1;

        // A header is added only for a non-empty section, matching the tests in getItemViewType.
        if (mFavsData.size() > 0) {
            totalItems += mFavsData.size() + 1;
        }

        if (mNewsData.size() > 0) {
            totalItems += mNewsData.size() + 1;
        }

        return totalItems;
    }

    /**
     * Returns the Note behind a row position, or null for header positions and out-of-range
     * values.
     */
    public Note getItem(int position){

        if (position > 0 && position <= mData.size()){
            return mData.get(position - 1);
        }
        else if (position > mData.size() + 1 && position <=  mData.size() + mNewsData.size() + 1){
            // This range is empty when there are no news, because n+1 < p ≤ n+1 cannot hold.
            return mNewsData.get(position - (mData.size() + 2));
        }
        else if (position > mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 1
                && position <=  mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 1 + mFavsData.size()){
            // The favourite index is the position minus the notepads block, the optional news
            // block and the favourites header. This is the same formula onBindViewHolder uses.
            return mFavsData.get(position - (mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 2));
        }

        // Reached for position 0, the news header, the favourites header and positions past the
        // end.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order. Each branch assumes the earlier ones failed, so the sections are
        // tested top to bottom.
        if (position == 0) {
            return Consts.NOTEPADS_LIST_HEADER;
        } else if (position > 0 && position <= mData.size()){
            return Consts.NOTEPAD_ITEM;
        } else if (position == mData.size() + 1 && mNewsData.size() > 0){
            return Consts.NEW_NOTEPADS_LIST_HEADER;
        } else if (position > mData.size() + 1 && position <=  mData.size() + 1 + mNewsData.size()){
            return Consts.NEW_NOTEPAD_ITEM;
        } else if (position == (mData.size() + 1) + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0)){
            return Consts.FAVOURITE_NOTEPADS_LIST_HEADER;
        } else {
            // Everything left is a favourite. getItemCount keeps positions inside the favourite
            // range.
            return Consts.FAVOURITE_NOTEPAD_ITEM;
        }
    }

    /**
     * Expects the position of a news row, as isNewsItem checks. It clears the row's new flag in
     * the database, then removes it from the list and animates the change.
     */
    public void removeNewsAtPosition(int itemPosition) {
        // Same mapping as getItem: skip the notepads block and the news header.
        int newsItemPos = itemPosition - (mData.size() + 2);

        // Update db
        Note item = mNewsData.get(newsItemPos);
        // The database is updated before the list changes, while the item can still be found by
        // this index.
        item.setIs_new(false);
        ThreeClicksApp.getDaoSession().getNoteDao().update(item);

        // Update adapter
        mNewsData.remove(newsItemPos);
        // An empty list means the removed row was the only news row at n+2, so its header sits at
        // itemPosition - 1. Both rows go at once.
        if (mNewsData.size() == 0) {
            notifyItemRangeRemoved(itemPosition - 1, 2);
            // Marks everything from the old header to the new end as changed, so rows rebind and
            // their click listeners get their new positions.
            notifyItemRangeChanged(itemPosition - 1, getItemCount() - (itemPosition - 1));
        } else {
            // Other news remain, so only this row goes, and the rows after it shift up by one.
            notifyItemRemoved(itemPosition);
            notifyItemRangeChanged(itemPosition, getItemCount() - itemPosition);
        }
    }

    /**
     * Uses the same range as getItem's news branch. It is false whenever the news list is empty.
     */
    public boolean isNewsItem(int itemPosition) {
        return itemPosition > mData.size() + 1 && itemPosition <=  mData.size() + mNewsData.size() + 1;
    }


    /**
     * Turns a bind-time position into a Note and starts the activity for it.
     */
    private class NotepadsLibraryItemClickListener implements View.OnClickListener {

        private int mPosition;

        public NotepadsLibraryItemClickListener(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View v) {

            long item_id = 0L;
            long root_id = 0L;
            String content_type = null;
            String title = null;

            // Notepad range. The listener is set only on rows, so position 0 does not reach this
            // branch.
            if (mPosition <= mData.size() ) {

                item_id = mData.get(mPosition - 1).getId();
                root_id = mData.get(mPosition - 1).getRoot_id();
                content_type = mData.get(mPosition - 1).getContent_type();
                title = mData.get(mPosition - 1).getTitle();

            } else if (mPosition > mData.size() + 1 && mPosition <=  mData.size() + mNewsData.size() + 1) {

                // The same news offset as getItem. The Note is fetched again for each field.
                item_id = mNewsData.get(mPosition - (mData.size() + 2)).getId();
                root_id = mNewsData.get(mPosition - (mData.size() + 2)).getRoot_id();
                content_type = mNewsData.get(mPosition - (mData.size() + 2)).getContent_type();
                title = mNewsData.get(mPosition - (mData.size() + 2)).getTitle();


            } else if (mPosition > mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 1
                    && mPosition <=  mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 1 + mFavsData.size()) {

                // The same favourite offset as getItem and onBindViewHolder.
                item_id = mFavsData.get(mPosition - (mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 2)).getId();
                root_id = mFavsData.get(mPosition - (mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 2)).getRoot_id();
                content_type = mFavsData.get(mPosition - (mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 2)).getContent_type();
                title = mFavsData.get(mPosition - (mData.size() + (mNewsData.size() > 0 ? mNewsData.size() + 1 : 0) + 2)).getTitle();
            }

            // If no range matched, item_id is still its default of 0.
            Timber.d("Clicked item id: %s", item_id);

            Intent intent;
            // Notes whose content type is "live_search" open the search list by note id and title.
            // Any other type, including null, opens MainActivity.
            if ("live_search".equals(content_type)) {
                intent = new Intent(mContext, LiveSearchListActivity.class);
                intent.putExtra("note_id", item_id);
                intent.putExtra("title", title);
            } else {
                // Passes the tapped note as the parent and its root id, so that activity can show
                // the note's contents.
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("parent_id", item_id);
                intent.putExtra("root_id", root_id);
            }

            // Starts from the adapter's context, which is the Context given to the constructor.
            mContext.startActivity(intent);
        }
    }
}
