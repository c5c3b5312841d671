/*
 * Downloads the page archive of one note as a WorkManager job. createInputData packs the URL and
 * note id, and createWork reads them back and, after the attempt limit and background-job checks,
 * calls DownloadPageUseCase with the app's files directory as root. Download errors are logged and
 * turned into a retry, while absent arguments end as failure.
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
class DownloadPageWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val couldDoBackgroundJob: CouldDoBackgroundJobUseCase,
    private val downloadPageUseCase: DownloadPageUseCase
) : RxWorker(appContext, params) {
    companion object {
        private const val ARG_FILE_URL = "arg_file_url"
        private const val ARG_NOTE_ID = "arg_note_id"
        private const val MAX_ATTEMPT_COUNT = 3

        fun createInputData(fileUrl: String, noteId: Long) = workDataOf(
            ARG_FILE_URL to fileUrl,
            ARG_NOTE_ID to noteId
        )

        /**
         * Takes the id as a String, while createInputData takes it as a Long.
         */
        fun workerName(noteId: String) = "DownloadPage_$noteId"
    }

    private val fileUrl: String? = inputData.getString(ARG_FILE_URL)
    /**
     * -1 marks a missing note id, so a note whose real id is -1 falls through to failure here.
     */
    private val noteId: Long = inputData.getLong(ARG_NOTE_ID, -1L)

    override fun createWork(): Single<Result> {
        return when {
            runAttemptCount > MAX_ATTEMPT_COUNT -> Single.just(Result.failure())
            !couldDoBackgroundJob() -> Single.just(Result.failure())
            fileUrl != null && noteId != -1L -> {
                downloadPageUseCase(fileUrl, noteId, applicationContext.filesDir)
                    .toSingleDefault(Result.success())
                    .doOnError { Timber.e(it, "Cannot download image") }
                    .onErrorReturnItem(Result.retry())
            }
            else -> Single.just(Result.failure())
        }
    }
}
