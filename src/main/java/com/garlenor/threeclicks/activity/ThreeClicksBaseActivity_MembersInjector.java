/*
 * Fills the two injected fields of ThreeClicksBaseActivity, localRepository and
 * localBroadcastManager, from providers given at construction. injectMembers calls get on each
 * provider for every activity it injects, repository first. The static inject methods let either
 * field be assigned on its own.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeClicksBaseActivity_MembersInjector implements MembersInjector<ThreeClicksBaseActivity> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public ThreeClicksBaseActivity_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ThreeClicksBaseActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new ThreeClicksBaseActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(ThreeClicksBaseActivity instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }

  /**
   * These are plain field assignments, which the injector can make because both fields are public
   * in ThreeClicksBaseActivity.
   */
  public static void injectLocalRepository(ThreeClicksBaseActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectLocalBroadcastManager(ThreeClicksBaseActivity instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
