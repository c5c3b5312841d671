/*
 * Registers the DownloadFileWorker assisted factory in Hilt's worker map, keyed by the worker's
 * exact fully qualified class name, which the lookup has to match.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadFileWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garlenor.threeclicks.sync.download.DownloadFileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadFileWorker_AssistedFactory factory);
}
