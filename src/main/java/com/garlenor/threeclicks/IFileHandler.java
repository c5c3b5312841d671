/*
 * Contract for fetching and removing a note's attached file, identified by note id, file name and
 * file id; download also receives the repository, URL and size.
 */
package com.garlenor.threeclicks;

import android.content.Context;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

/**
 * Downloads and deletes the file behind a DownloadRemoveFileButton.
 */
public interface IFileHandler {

    /**
     * Returns false when the download could not be started.
     */
    boolean download(Context context, LocalRepository repository, String fileUrl, long noteId,
                     String fileName, long fileSize, long fileId);

    void delete(Context context, long noteId, String fileName, long fileId);
}
