/*
 * Single callback that passes a note's parentId and rootId to the host.
 */
package com.garlenor.threeclicks;

/**
 * Implemented by hosts that open a note page, for tiles and in-content links.
 */
public interface OnNoteSelectedListener {

    void onNoteSelected(long parentId, long rootId);
}
