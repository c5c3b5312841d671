/*
 * Assisted factory that Hilt uses to build DownloadImageWorker from WorkManager's Context and
 * WorkerParameters.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadImageWorker_AssistedFactory extends WorkerAssistedFactory<DownloadImageWorker> {
}
