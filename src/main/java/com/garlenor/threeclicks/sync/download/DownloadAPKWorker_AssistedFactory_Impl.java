/*
 * Implements the DownloadAPKWorker assisted factory by forwarding to DownloadAPKWorker_Factory,
 * which adds the injected dependencies to the run-time Context and WorkerParameters. Both static
 * methods wrap one new implementation in an InstanceFactory, whose get() returns that same object
 * each time.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadAPKWorker_AssistedFactory_Impl implements DownloadAPKWorker_AssistedFactory {
  private final DownloadAPKWorker_Factory delegateFactory;

  DownloadAPKWorker_AssistedFactory_Impl(DownloadAPKWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadAPKWorker create(Context context, WorkerParameters parameters) {
    // The per-job arguments pass through unchanged, and the delegate supplies everything else.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadAPKWorker_AssistedFactory> create(
      DownloadAPKWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadAPKWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadAPKWorker_AssistedFactory> createFactoryProvider(
      DownloadAPKWorker_Factory delegateFactory) {
    return  InstanceFactory.create(new DownloadAPKWorker_AssistedFactory_Impl(delegateFactory));
  }
}
