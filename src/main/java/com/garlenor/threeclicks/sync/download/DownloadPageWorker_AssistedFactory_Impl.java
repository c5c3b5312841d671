/*
 * Implements the DownloadPageWorker assisted factory by forwarding the run-time Context and
 * WorkerParameters to DownloadPageWorker_Factory, which supplies the injected use cases. Each
 * static method wraps a new implementation in an InstanceFactory that returns that same object
 * from get(). They differ only in the Provider type they return.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadPageWorker_AssistedFactory_Impl implements DownloadPageWorker_AssistedFactory {
  private final DownloadPageWorker_Factory delegateFactory;

  DownloadPageWorker_AssistedFactory_Impl(DownloadPageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadPageWorker create(Context context, WorkerParameters parameters) {
    // The delegate resolves the graph dependencies on each call, so every worker gets them at
    // creation time.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadPageWorker_AssistedFactory> create(
      DownloadPageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadPageWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadPageWorker_AssistedFactory> createFactoryProvider(
      DownloadPageWorker_Factory delegateFactory) {
    return  InstanceFactory.create(new DownloadPageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
