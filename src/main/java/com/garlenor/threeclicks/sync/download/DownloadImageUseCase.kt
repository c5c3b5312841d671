/*
 * Downloads an image URL straight into the given destination file through FileRepository,
 * subscribing on the io scheduler and ignoring the result value; no folder or file-name checks are
 * made.
 */
package com.garlenor.threeclicks.sync.download

import com.garlenor.threeclicks.infrastructure.FileRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class DownloadImageUseCase @Inject constructor(
    private val fileRepository: FileRepository
) {

    operator fun invoke(imageUrl: String, destinationFile: File): Completable {
        return fileRepository.downloadFile(imageUrl, destinationFile)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

}
