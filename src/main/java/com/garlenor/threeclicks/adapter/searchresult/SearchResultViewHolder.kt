package com.garlenor.threeclicks.adapter.searchresult

import androidx.recyclerview.widget.RecyclerView
import com.garlenor.threeclicks.databinding.SearchResultsRowBinding

/**
 * View holder for search result row item
 * @property binding the item binding
 * @property onClick the click listener
 */
class SearchResultViewHolder(
    private val binding: SearchResultsRowBinding,
    private val onClick: (SearchResultItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind the item data to the view
     * @param item the item data
     */
    fun bind(item: SearchResultItem) {
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener {
            onClick(item)
        }
        binding.title.text = item.note.title
    }
}
