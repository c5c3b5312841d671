/*
 * Dagger members injector that fills an OfflineAvailabilityActivity's injected fields from three
 * providers. The base activity's localRepository and localBroadcastManager are set through
 * ThreeClicksBaseActivity_MembersInjector, then the subclass's own localRepository field is set
 * from a separate provider.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineAvailabilityActivity_MembersInjector implements MembersInjector<OfflineAvailabilityActivity> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Feeds the subclass's own localRepository field, which is filled independently of the base
   * class's field.
   */
  private final Provider<LocalRepository> localRepositoryProvider2;

  public OfflineAvailabilityActivity_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  public static MembersInjector<OfflineAvailabilityActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new OfflineAvailabilityActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  @Override
  public void injectMembers(OfflineAvailabilityActivity instance) {
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    // Runs after the base-class fields are set, so every injected field is filled once
    // injectMembers returns.
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  public static void injectLocalRepository(OfflineAvailabilityActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
