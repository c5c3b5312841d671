/*
 * Sets an activity's injected fields from three providers. The first two are passed to the
 * superclass's members injector, and the third sets this class's own localRepository. Each call to
 * injectMembers calls get once on each provider, and the superclass fields are set first.
 */
package com.garlenor.threeclicks.activity.base;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.activity.ThreeClicksBaseActivity_MembersInjector;
import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeClicksSyncBaseActivity_MembersInjector implements MembersInjector<ThreeClicksSyncBaseActivity> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Feeds this class's localRepository field, separately from the first provider that goes to the
   * superclass injector; whether both yield one instance depends on the binding.
   */
  private final Provider<LocalRepository> localRepositoryProvider2;

  public ThreeClicksSyncBaseActivity_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static MembersInjector<ThreeClicksSyncBaseActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new ThreeClicksSyncBaseActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  @Override
  public void injectMembers(ThreeClicksSyncBaseActivity instance) {
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private; being static, it can set this
   * one field without the other providers.
   */
  public static void injectLocalRepository(ThreeClicksSyncBaseActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
