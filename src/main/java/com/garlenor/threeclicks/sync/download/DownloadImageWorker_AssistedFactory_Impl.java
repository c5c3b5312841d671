/*
 * Implements the DownloadImageWorker assisted factory by handing the run-time Context and
 * WorkerParameters to DownloadImageWorker_Factory, which adds the injected use cases. Each static
 * method wraps one new implementation in an InstanceFactory that returns it on every get(). The
 * two methods differ only in the Provider type they declare.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadImageWorker_AssistedFactory_Impl implements DownloadImageWorker_AssistedFactory {
  private final DownloadImageWorker_Factory delegateFactory;

  DownloadImageWorker_AssistedFactory_Impl(DownloadImageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadImageWorker create(Context context, WorkerParameters parameters) {
    // The arguments are forwarded as given, and the delegate resolves the other dependencies.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadImageWorker_AssistedFactory> create(
      DownloadImageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadImageWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadImageWorker_AssistedFactory> createFactoryProvider(
      DownloadImageWorker_Factory delegateFactory) {
    return  InstanceFactory.create(new DownloadImageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
