/*
 * Schedules WorkManager jobs that download images, pages, files, videos and the APK, and reads
 * back the state of a job by its id. Each download method turns its arguments into the worker's
 * input data and builds a one-time request that runs only while a network is connected. It then
 * enqueues the request as unique work under a name taken from the worker class. Because of the
 * REPLACE policy, a new call with the same unique name replaces any job already queued under that
 * name.
 */
package com.garlenor.threeclicks.utils

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.garlenor.threeclicks.sync.download.DownloadAPKWorker
import com.garlenor.threeclicks.sync.download.DownloadFileWorker
import com.garlenor.threeclicks.sync.download.DownloadImageWorker
import com.garlenor.threeclicks.sync.download.DownloadPageWorker
import com.garlenor.threeclicks.sync.download.DownloadVideoWorker

import java.util.UUID
import java.util.concurrent.ExecutionException

import timber.log.Timber

class FileDownloaderRunner {

    companion object {

        fun downloadImage(context: Context, id: Long, url: String, fileSuffix: String) {
            // The unique name joins the id and the suffix, so 42 with "_thumb" gives "42_thumb".
            // Only a repeat of that exact pair replaces an earlier image job.
            val workerName = id.toString() + fileSuffix

            val data = DownloadImageWorker.createInputData(url, workerName)

            val request = OneTimeWorkRequest.Builder(DownloadImageWorker::class.java)
                    .setConstraints(constraintsConnected())
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(context)
                    .beginUniqueWork(DownloadImageWorker.workerName(workerName), ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }

        /**
         * Unique per note, so asking again for the same noteId replaces that note's pending page
         * download.
         */
        fun downloadPage(context: Context, noteId: Long, url: String) {
            val data = DownloadPageWorker.createInputData(url, noteId)

            val request = OneTimeWorkRequest.Builder(DownloadPageWorker::class.java)
                    .setConstraints(constraintsConnected())
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(context)
                    .beginUniqueWork(DownloadPageWorker.workerName(noteId.toString()), ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }

        /**
         * Keyed by both noteId and fileId, so several files of one note can download side by side,
         * while a repeat of the same pair replaces the earlier job.
         */
        fun downloadFile(context: Context, noteId: Long, url: String, fileId: Long, fileName: String) {
            val data = DownloadFileWorker.createInputData(url, noteId, fileId, fileName)

            val request = OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                    .setConstraints(constraintsConnected())
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(context)
                    .beginUniqueWork(DownloadFileWorker.workerName(noteId.toString(), fileId.toString()), ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }

        fun downloadVideo(context: Context, noteId: Long, url: String) {
            val data = DownloadVideoWorker.createInputData(url, noteId)

            val request = OneTimeWorkRequest.Builder(DownloadVideoWorker::class.java)
                    .setConstraints(constraintsConnected())
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(context)
                    .beginUniqueWork(DownloadVideoWorker.workerName(noteId.toString()), ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }

        /**
         * workerName() takes no arguments, so all APK downloads share one unique name and a new
         * call replaces any earlier APK job.
         */
        fun downloadAPK(context: Context, url: String) {
            val data = DownloadAPKWorker.createInputData(url)

            val request = OneTimeWorkRequest.Builder(DownloadAPKWorker::class.java)
                    .setConstraints(constraintsConnected())
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(context)
                    .beginUniqueWork(DownloadAPKWorker.workerName(), ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }

        /**
         * CONNECTED accepts any network type, so jobs can also run over metered connections.
         * Without a connection they wait rather than fail.
         */
        private fun constraintsConnected(): Constraints {
            return Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
        }

        /**
         * Blocks the calling thread on the future's get() until WorkManager answers. Returns null
         * when the lookup fails with one of the three caught exceptions.
         */
        fun getWorkerState(context: Context, downloadId: String): WorkInfo.State? {
            try {
                // The downloadId has to be the string form of a WorkRequest UUID, not a
                // DownloadManager id.
                return UUID.fromString(downloadId).let {
                    WorkManager.getInstance(context)
                            .getWorkInfoById(it)
                            .get()
                            ?.state
                }
            } catch (e: ExecutionException) {
                Timber.d(e, "Problem with getting work state")
            } catch (e: InterruptedException) {
                Timber.d(e, "Problem with getting work state")
            } catch (e: NullPointerException) {
                Timber.d(e, "Problem with getting work state")
            }
            return null
        }
    }
}
