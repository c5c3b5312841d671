/*
 * Downloads a note's video into the media folder of the app's files directory as a WorkManager
 * job, and reports progress through local broadcasts. createWork checks the attempt limit, the
 * background-job gate and the inputs, then chains three steps: an enqueued broadcast plus saving
 * the work id on the note, the download through DownloadVideoUseCase, and a completed broadcast
 * with is_success true. An error in any step is logged, answered with a completed broadcast
 * carrying false and turned into a retry.
 */
package com.garlenor.threeclicks.sync.download

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.garlenor.threeclicks.R
import com.garlenor.threeclicks.ThreeClicksApp
import com.garlenor.threeclicks.daogenerator.model.NoteDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.File

@Suppress("CheckResult")
@HiltWorker
class DownloadVideoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val couldDoBackgroundJob: CouldDoBackgroundJobUseCase,
    private val downloadVideoUseCase: DownloadVideoUseCase
) : RxWorker(appContext, params) {
    companion object {
        private const val ARG_FILE_URL = "arg_file_url"
        private const val ARG_NOTE_ID = "arg_note_id"
        private const val MAX_ATTEMPT_COUNT = 3

        fun createInputData(fileUrl: String, noteId: Long) = workDataOf(
            ARG_FILE_URL to fileUrl,
            ARG_NOTE_ID to noteId
        )

        fun workerName(noteId: String) = "DownloadVideo_$noteId"
    }

    private val fileUrl: String? = inputData.getString(ARG_FILE_URL)
    private val noteId: Long = inputData.getLong(ARG_NOTE_ID, -1L)

    override fun createWork(): Single<Result> {
        return when {
            // The early failure branches send no broadcast, so this worker reports nothing to
            // listeners when the limit is passed or the gate refuses.
            runAttemptCount > MAX_ATTEMPT_COUNT -> Single.just(Result.failure())
            !couldDoBackgroundJob() -> Single.just(Result.failure())
            fileUrl != null && noteId != -1L -> {
                val mediaFolder =
                    applicationContext.resources.getString(R.string.media_folder)
                // For note 7 the video lands at filesDir/<media_folder>/7.mp4, where the folder
                // name comes from the string resource.
                val fileName = "$noteId.mp4"
                // Completable.defer below postpones calling the use case, which creates the folder
                // and file at once, until the status step has finished.
                val parentDirectory = File(applicationContext.filesDir, mediaFolder)
                // This runs on every attempt before the download starts, so each run re-sends the
                // enqueued broadcast and saves the work id on the note again. A note deleted since
                // the work was enqueued fails this attempt like a failed download.
                Completable.fromCallable { setFileDownloadingStatus(applicationContext, id.toString()) }
                    .andThen(Completable.defer { downloadVideoUseCase(fileUrl, fileName, parentDirectory) })
                    .andThen(
                        Completable.fromCallable {
                            sendBroadcastDownloadCompleted(
                                applicationContext,
                                id.toString(),
                                true
                            )
                        }
                    )
                    .toSingleDefault(Result.success())
                    .doOnError {
                        Timber.e(it, "Cannot download video")
                        // This false broadcast goes out on each failed attempt, even when a later
                        // retry still succeeds.
                        sendBroadcastDownloadCompleted(applicationContext, id.toString(), false)
                    }
                    .onErrorReturnItem(Result.retry())
            }
            else -> Single.just(Result.failure())
        }
    }

    /**
     * Announces the enqueued download with the note id and the work id, then stores that work id
     * on the matching note row through the DAO session from ThreeClicksApp.
     */
    private fun setFileDownloadingStatus(context: Context, downloadId: String) {
        val broadcastIntent =
            Intent("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_ENQUEUED")
        broadcastIntent.putExtra("note_id", noteId)
        broadcastIntent.putExtra("download_id", downloadId)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
        val noteDao = ThreeClicksApp.getDaoSession().noteDao
        val note = noteDao.queryBuilder().where(NoteDao.Properties.Id.eq(noteId)).unique()
        note.setDownload_file_work_id(downloadId)
        noteDao.update(note)
    }

    /**
     * Carries the same note id and work id extras as the enqueued broadcast, plus is_success,
     * under a separate action.
     */
    private fun sendBroadcastDownloadCompleted(
        context: Context,
        downloadId: String,
        isSuccess: Boolean
    ) {
        val broadcastIntent =
            Intent("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED")
        broadcastIntent.putExtra("note_id", noteId)
        broadcastIntent.putExtra("download_id", downloadId)
        broadcastIntent.putExtra("is_success", isSuccess)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}
