/*
 * Downloads one image into the app's private files directory as a WorkManager job. Callers build
 * the input with createInputData, and createWork reads the URL and file name back, checks the
 * attempt limit and the background-job gate, then runs DownloadImageUseCase. A download error is
 * logged and turned into a retry, while a missing argument ends the work as a failure.
 */
package com.garlenor.threeclicks.sync.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

@HiltWorker
class DownloadImageWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val couldDoBackgroundJob: CouldDoBackgroundJobUseCase,
    private val downloadImageUseCase: DownloadImageUseCase
) : RxWorker(appContext, params) {
    companion object {
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_IMAGE_FILE_NAME = "arg_image_file_path"
        private const val MAX_ATTEMPT_COUNT = 3

        fun createInputData(imageUrl: String, imageFileName: String) = workDataOf(
            ARG_IMAGE_URL to imageUrl,
            ARG_IMAGE_FILE_NAME to imageFileName
        )

        fun workerName(imageUri: String) = "DownloadImage_$imageUri"
    }

    private val imageUrl: String? = inputData.getString(ARG_IMAGE_URL)
    private val imageFileName: String? = inputData.getString(ARG_IMAGE_FILE_NAME)

    override fun createWork(): Single<Result> {
        return when {
            // runAttemptCount starts at 0, so runs 0 through 3 may download and the fifth run
            // (count 4) fails at once without retrying.
            runAttemptCount > MAX_ATTEMPT_COUNT -> Single.just(Result.failure())
            !couldDoBackgroundJob() -> Single.just(Result.failure())
            imageUrl != null && imageFileName != null -> {
                // getFileStreamPath resolves the name inside the files directory and rejects a
                // name that contains a path separator.
                val imageFile = applicationContext.getFileStreamPath(imageFileName)
                downloadImageUseCase(imageUrl, imageFile)
                    .toSingleDefault(Result.success())
                    .doOnError { Timber.e(it, "Cannot download image") }
                    .onErrorReturnItem(Result.retry())
            }
            else -> Single.just(Result.failure())
        }
    }
}
