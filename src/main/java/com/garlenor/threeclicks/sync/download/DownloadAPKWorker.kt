/*
 * WorkManager job that downloads the file at the URL in its input data to three_clicks.apk, inside
 * a resource-named subfolder of filesDir. createWork refuses to run past the attempt limit,
 * without a stored api token, or without a URL. Otherwise it broadcasts an enqueued event and
 * stores the work id under apk_download_id before the download starts. On success it broadcasts
 * completion with is_success true. Any error is logged, broadcast with is_success false and turned
 * into a retry. createInputData builds the input that fileUrl reads.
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
import com.garlenor.threeclicks.R
import com.garlenor.threeclicks.infrastructure.LocalRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.File

/**
 * Worker that downloads the apk into the app's files directory.
 */
@HiltWorker
class DownloadAPKWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val couldDoBackgroundJob: CouldDoBackgroundJobUseCase,
    private val downloadVideoUseCase: DownloadVideoUseCase,
    private val localRepository: LocalRepository
) : RxWorker(appContext, params) {

    private val fileUrl: String? = inputData.getString(ARG_FILE_URL)

    override fun createWork(): Single<Result> {
        // runAttemptCount starts at 0, so with MAX_ATTEMPT_COUNT 3 the download runs on attempts 0
        // to 3, four tries in all, and attempt 4 fails at once.
        if (runAttemptCount > MAX_ATTEMPT_COUNT) {
            return Single.just(Result.failure())
        }

        if (!couldDoBackgroundJob()) {
            return Single.just(Result.failure())
        }

        if (fileUrl == null) {
            return Single.just(Result.failure())
        }

        val subfolderName = applicationContext.resources.getString(R.string.three_clicks_folder)
        val rootDirectory = File(applicationContext.filesDir, subfolderName)

        // Sent before the download so listeners can match the later completion broadcast, which
        // carries the same work id.
        setFileDownloadingStatus(applicationContext, id.toString())

        // Errors from the download or from the success broadcast are caught below. Retry asks
        // WorkManager to run the job again, and the attempt check above caps how often that
        // happens.
        return downloadVideoUseCase(fileUrl, "three_clicks.apk", rootDirectory)
            .andThen(Completable.fromCallable { sendBroadcastDownloadCompleted(applicationContext, id.toString(), true) })
            .toSingleDefault(Result.success())
            .doOnError { Timber.e(it, "Cannot download video") }
            .doOnError { sendBroadcastDownloadCompleted(applicationContext, id.toString(), false) }
            .onErrorReturnItem(Result.retry())
    }

    private fun setFileDownloadingStatus(applicationContext: Context, downloadId: String) {
        val intent = Intent("com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_ENQUEUED")
        intent.putExtra("download_id", downloadId)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        localRepository.putString("apk_download_id", downloadId)
    }

    private fun sendBroadcastDownloadCompleted(applicationContext: Context, downloadId: String, isSuccess: Boolean) {
        val intent = Intent("com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_COMPLETED")
        intent.putExtra("download_id", downloadId)
        intent.putExtra("is_success", isSuccess)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    companion object {

        private const val ARG_FILE_URL = "arg_file_url"

        fun createInputData(fileUrl: String): Data {
            return workDataOf(ARG_FILE_URL to fileUrl)
        }

        fun workerName(): String {
            return "DownloadAPK"
        }

        private const val MAX_ATTEMPT_COUNT = 3
    }
}
