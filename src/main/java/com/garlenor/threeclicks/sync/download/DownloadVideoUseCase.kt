/*
 * Downloads one file from a URL into a named file under a parent folder, making the folder first
 * so the empty target file can be created before FileRepository writes to it.
 */
package com.garlenor.threeclicks.sync.download

import com.garlenor.threeclicks.infrastructure.FileRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class DownloadVideoUseCase @Inject constructor(private val fileRepository: FileRepository) {
    operator fun invoke(
        fileUrl: String,
        fileName: String,
        parentDirectory: File
    ): Completable {
        parentDirectory.mkdirs()
        val destinationFile = File(parentDirectory, fileName)
        if (!destinationFile.exists()) {
            destinationFile.createNewFile()
        }
        // ignoreElement drops the repository's success value, leaving only completion or error.
        return fileRepository.downloadFile(fileUrl, destinationFile)
            .ignoreElement()
            // A failed download leaves no empty file to pass as downloaded.
            .doOnError { destinationFile.delete() }
            .subscribeOn(Schedulers.io())
    }
}
