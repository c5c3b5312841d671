/*
 * Downloads a URL into files_list/<noteId>/<fileName> under the given root. It creates the folders
 * and an empty target file first, then completes when FileRepository's download finishes, ignoring
 * its result value. A file name that resolves outside the note folder produces an IOException
 * error and no download.
 */
package com.garlenor.threeclicks.sync.download

import com.garlenor.threeclicks.infrastructure.FileRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject

class DownloadFileUseCase @Inject constructor(
    private val fileRepository: FileRepository
) {

    operator fun invoke(fileUrl: String, noteId: Long, fileName: String, rootDir: File): Completable {
        // Make sure the directory exists
        val filesListDir = File(rootDir, "files_list")
        val noteFilesDir = File(filesListDir, noteId.toString())
        noteFilesDir.mkdirs()
        val targetFile = File(noteFilesDir, fileName)
        if (!isInsideDirectory(noteFilesDir, targetFile)) {
            return Completable.error(IOException("Invalid file name: $fileName"))
        }
        val destinationFile = targetFile.apply {
            // Just to make sure it exists
            if (!exists()) {
                // Try to create
                createNewFile()
            }
        }

        return fileRepository.downloadFile(fileUrl, destinationFile)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val directoryPath = directory.canonicalPath
        // Canonical paths resolve "..", so a name like "../x" fails. The separator suffix stops a
        // path such as files_list/123/x from matching folder files_list/12.
        return file.canonicalPath.startsWith(directoryPath + File.separator)
    }

}
