/*
 * Shows search results through a ListAdapter, which diffs each submitted list off the main thread
 * with DIFF_CALLBACK and rebinds only the rows that changed. Every view holder gets the same
 * onClick, so the holder reports which SearchResultItem was tapped.
 */
package com.garlenor.threeclicks.adapter.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garlenor.threeclicks.databinding.SearchResultsRowBinding

/**
 * Search result rows, one per note.
 * @property onClick called with the item of the row tapped
 */
class SearchResultAdapter(
    private val onClick: (SearchResultItem) -> Unit,
) : ListAdapter<SearchResultItem, SearchResultViewHolder>(DIFF_CALLBACK) {

    /**
     * attachToParent is false because RecyclerView adds the row itself. Passing parent still lets
     * the row's layout params be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder =
        SearchResultViewHolder(
            SearchResultsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
        )

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // getItem reads the list that was last submitted and finished diffing.
        holder.bind(getItem(position))
    }

    private companion object {
        /**
         * Rows are the same note when the ids match; they need no rebind while the title and the
         * search the click reports are unchanged.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean =
                oldItem.note.id == newItem.note.id

            // Only these three values are compared, so a change to any other property of the note
            // does not redraw the row. For example, with the same id and title but the query
            // changed from "a" to "ab", the contents differ and onBindViewHolder runs again for
            // that row.
            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean =
                oldItem.note.title == newItem.note.title &&
                    oldItem.query == newItem.query &&
                    oldItem.isFullSearch == newItem.isFullSearch
        }
    }
}
