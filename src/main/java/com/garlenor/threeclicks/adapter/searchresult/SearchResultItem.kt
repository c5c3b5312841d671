/*
 * Pairs each found note with the query and search mode that produced it. mapNotes wraps a whole
 * result list in the same order and gives every item the same query and flag.
 */
package com.garlenor.threeclicks.adapter.searchresult

import com.garlenor.threeclicks.daogenerator.model.Note

data class SearchResultItem(
    val note: Note,
    val query: String,
    val isFullSearch: Boolean,
) {
    companion object {
        fun mapNotes(
            notes: List<Note>,
            query: String,
            isFullSearch: Boolean,
        ): List<SearchResultItem> {
            return notes.map {
                SearchResultItem(
                    note = it,
                    query = query,
                    isFullSearch = isFullSearch,
                )
            }
        }
    }

}
