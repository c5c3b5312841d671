/*
 * Adds the DownloadAPKWorker assisted factory to Hilt's worker map under the worker's fully
 * qualified class name, which must match exactly or the lookup finds nothing.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadAPKWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garlenor.threeclicks.sync.download.DownloadAPKWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadAPKWorker_AssistedFactory factory);
}
