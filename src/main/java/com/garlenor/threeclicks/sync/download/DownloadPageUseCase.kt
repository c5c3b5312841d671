/*
 * Prepares a per-note zip file and extraction folder, then has FileRepository download the page
 * and unzip it there, reporting only completion or error.
 */
package com.garlenor.threeclicks.sync.download

import com.garlenor.threeclicks.infrastructure.FileRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class DownloadPageUseCase @Inject constructor(
    private val fileRepository: FileRepository
) {
    operator fun invoke(
        fileUrl: String,
        noteId: Long,
        rootDir: File
    ): Completable {
        // For note 42 this gives 42.zip beside the folder 42 under rootDir; both are made as soon
        // as invoke is called, not when the Completable is subscribed.
        val destinationZip = File(rootDir, "$noteId.zip")
        if (!destinationZip.exists()) {
            destinationZip.createNewFile()
        }
        val destinationDirectory = File(rootDir, "$noteId")
        destinationDirectory.mkdirs()
        return fileRepository.downloadPageWithUnzip(fileUrl, destinationZip, destinationDirectory)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }
}
