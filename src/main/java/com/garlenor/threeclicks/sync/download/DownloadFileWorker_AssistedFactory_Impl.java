/*
 * Implements the DownloadFileWorker assisted factory by delegating to DownloadFileWorker_Factory,
 * which combines the run-time Context and WorkerParameters with the injected use cases. The two
 * static methods differ only in the Provider type they return, and each wraps a newly built
 * implementation that its get() returns every time.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadFileWorker_AssistedFactory_Impl implements DownloadFileWorker_AssistedFactory {
  private final DownloadFileWorker_Factory delegateFactory;

  DownloadFileWorker_AssistedFactory_Impl(DownloadFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadFileWorker create(Context context, WorkerParameters parameters) {
    // The delegate resolves the injected dependencies afresh on every create call.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadFileWorker_AssistedFactory> create(
      DownloadFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFileWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadFileWorker_AssistedFactory> createFactoryProvider(
      DownloadFileWorker_Factory delegateFactory) {
    return  InstanceFactory.create(new DownloadFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
