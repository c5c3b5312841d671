/*
 * Assisted factory through which Hilt builds DownloadAPKWorker from the Context and
 * WorkerParameters that WorkManager supplies.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadAPKWorker_AssistedFactory extends WorkerAssistedFactory<DownloadAPKWorker> {
}
