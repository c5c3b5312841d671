/*
 * Background job that downloads one file attached to a note and records the outcome on the
 * matching files_list_element row. createInputData supplies the URL, note id, file id and name.
 * createWork checks the attempt limit, a stored api token and complete input, then calls
 * DownloadFileUseCase with the app's filesDir as root. setFileDownloadingStatus then writes
 * DOWNLOADED or NOT_DOWNLOADED to the row and sends a local broadcast with the file id. Errors are
 * logged and answered with a retry.
 */
package com.garlenor.threeclicks.sync.download

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.garlenor.threeclicks.ThreeClicksApp
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao
import com.garlenor.threeclicks.utils.Consts
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

@HiltWorker
class DownloadFileWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val couldDoBackgroundJob: CouldDoBackgroundJobUseCase,
    private val downloadFileUseCase: DownloadFileUseCase
) : RxWorker(appContext, params) {

    private val fileUrl: String? = inputData.getString(ARG_FILE_URL)
    /**
     * -1 marks a missing id, and createWork rejects it as invalid input, so a real id of -1 can
     * never be downloaded.
     */
    private val noteId: Long = inputData.getLong(ARG_NOTE_ID, -1)
    private val fileId: Long = inputData.getLong(ARG_FILE_ID, -1)
    private val fileName: String? = inputData.getString(ARG_FILE_NAME)

    override fun createWork(): Single<Result> {
        // Attempts 0 to 3 run, at most four tries. A failed attempt 3 still sets NOT_DOWNLOADED
        // and asks for a retry, and that retry then ends here as a failure.
        if (runAttemptCount > MAX_ATTEMPT_COUNT) {
            return Single.just(Result.failure())
        }

        if (!couldDoBackgroundJob()) {
            return Single.just(Result.failure())
        }

        if (fileUrl == null || noteId == -1L || fileId == -1L || fileName == null) {
            return Single.just(Result.failure())
        }

        val filesDir = applicationContext.filesDir

        // Downloading status: 1 on success, 0 on failure
        return downloadFileUseCase(fileUrl, noteId, fileName, filesDir)
            .andThen(Completable.fromCallable { setFileDownloadingStatus(fileId, Consts.FileDownloadingStatus.DOWNLOADED) })
            .toSingleDefault(Result.success())
            .doOnError { setFileDownloadingStatus(fileId, Consts.FileDownloadingStatus.NOT_DOWNLOADED) }
            .doOnError { Timber.e(it, "Cannot download file") }
            .onErrorReturnItem(Result.retry())
    }

    private fun setFileDownloadingStatus(fileId: Long, downloadingStatus: Int) {
        val daoSession = ThreeClicksApp.getDaoSession()
        val fileElementDao = daoSession.files_list_elementDao
        // When no row matches the id, nothing is written and no broadcast goes out, so the outcome
        // goes unrecorded.
        val fileElement = fileElementDao.queryBuilder().where(Files_list_elementDao.Properties.Id.eq(fileId)).unique()
        if (fileElement != null) {
            fileElement.downloading_status = downloadingStatus
            fileElementDao.insertOrReplace(fileElement)

            val intent = Intent("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE")
            intent.putExtra("file_id", fileId)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
    }

    companion object {

        private const val ARG_FILE_URL = "arg_file_url"
        private const val ARG_NOTE_ID = "arg_note_id"
        private const val ARG_FILE_ID = "arg_file_id"
        private const val ARG_FILE_NAME = "arg_file_name"

        fun createInputData(fileUrl: String, noteId: Long, fileId: Long, fileName: String): Data {
            return workDataOf(
                ARG_FILE_URL to fileUrl,
                ARG_NOTE_ID to noteId,
                ARG_FILE_ID to fileId,
                ARG_FILE_NAME to fileName
            )
        }

        /**
         * Different note and file pairs give different names; for example, note 5 and file 9 give
         * DownloadFile_5_9.
         */
        fun workerName(noteId: String, fileId: String): String {
            return "DownloadFile_${noteId}_${fileId}"
        }

        private const val MAX_ATTEMPT_COUNT = 3
    }
}
