/*
 * Maps the worker's fully qualified class name to the DownloadPageWorker assisted factory in
 * Hilt's worker map, and the lookup needs that exact string.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadPageWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garlenor.threeclicks.sync.download.DownloadPageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadPageWorker_AssistedFactory factory);
}
