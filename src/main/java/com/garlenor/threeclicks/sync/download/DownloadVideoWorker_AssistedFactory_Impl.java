/*
 * Implements the DownloadVideoWorker assisted factory by delegating to
 * DownloadVideoWorker_Factory, which adds the injected use cases to the run-time Context and
 * WorkerParameters. Each of the two static methods wraps a new implementation in an
 * InstanceFactory whose get() returns that same object. They differ only in the Provider type they
 * declare.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadVideoWorker_AssistedFactory_Impl implements DownloadVideoWorker_AssistedFactory {
  private final DownloadVideoWorker_Factory delegateFactory;

  DownloadVideoWorker_AssistedFactory_Impl(DownloadVideoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadVideoWorker create(Context context, WorkerParameters parameters) {
    // The per-job arguments are passed through unchanged, and the delegate resolves the rest.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadVideoWorker_AssistedFactory> create(
      DownloadVideoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadVideoWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadVideoWorker_AssistedFactory> createFactoryProvider(
      DownloadVideoWorker_Factory delegateFactory) {
    return  InstanceFactory.create(new DownloadVideoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
