/*
 * Assisted factory that Hilt uses to build DownloadPageWorker from WorkManager's Context and
 * WorkerParameters.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadPageWorker_AssistedFactory extends WorkerAssistedFactory<DownloadPageWorker> {
}
