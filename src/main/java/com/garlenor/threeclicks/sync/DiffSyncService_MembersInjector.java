/*
 * Dagger members injector that sets DiffSyncService's localRepository field. injectMembers asks
 * the provider for a LocalRepository on each call and assigns it through the static
 * injectLocalRepository. Generated code can also call that static method directly, without an
 * injector instance. The assignment compiles only while the field stays visible from this package.
 */
package com.garlenor.threeclicks.sync;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiffSyncService_MembersInjector implements MembersInjector<DiffSyncService> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public DiffSyncService_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<DiffSyncService> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new DiffSyncService_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(DiffSyncService instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectLocalRepository(DiffSyncService instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
