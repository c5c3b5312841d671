/*
 * Sets the two injected fields of ThreeClicksApp, localRepository and workerFactory, from
 * providers stored at construction. injectMembers calls get on each provider once per call,
 * repository first, and passes the results to the static inject methods. Those methods can also be
 * called directly with instances that are already built.
 */
package com.garlenor.threeclicks;

import androidx.hilt.work.HiltWorkerFactory;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThreeClicksApp_MembersInjector implements MembersInjector<ThreeClicksApp> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public ThreeClicksApp_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<ThreeClicksApp> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ThreeClicksApp_MembersInjector(localRepositoryProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(ThreeClicksApp instance) {
    // Each get may return a fresh or a shared instance, depending on how the binding is scoped.
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Assigns straight to the field, so the field must be visible from this package.
  public static void injectLocalRepository(ThreeClicksApp instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectWorkerFactory(ThreeClicksApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
