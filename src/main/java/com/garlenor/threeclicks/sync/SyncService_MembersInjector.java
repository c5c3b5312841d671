/*
 * Sets SyncService's injected localRepository field from a Provider of LocalRepository whenever
 * injectMembers runs; the constructor and create only store that provider for later use.
 */
package com.garlenor.threeclicks.sync;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public SyncService_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new SyncService_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // get() is called on every injection, so which LocalRepository each service gets depends on
    // the provider.
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectLocalRepository(SyncService instance, LocalRepository localRepository) {
    // This must run before syncNotepads, which reads this field first.
    instance.localRepository = localRepository;
  }
}
