/*
 * Registers the assisted factory for DownloadVideoWorker in a Dagger map of WorkerAssistedFactory
 * keyed by that worker's fully qualified class name, so Hilt's worker factory can create it by
 * name.
 */
package com.garlenor.threeclicks.sync.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface DownloadVideoWorker_HiltModule {

    @Binds
    @IntoMap
    @StringKey("com.garlenor.threeclicks.sync.download.DownloadVideoWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadVideoWorker_AssistedFactory factory);
}
