/*
 * Builds CouldDoBackgroundJobUseCase objects for Dagger, using a LocalRepository taken from a
 * provider. get() asks the provider for the repository when it is called and passes it to
 * newInstance, which is the only place the constructor is called. create() only wraps the provider
 * and builds nothing.
 */
package com.garlenor.threeclicks.sync.download;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouldDoBackgroundJobUseCase_Factory implements Factory<CouldDoBackgroundJobUseCase> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public CouldDoBackgroundJobUseCase_Factory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CouldDoBackgroundJobUseCase get() {
    // Every call builds a new use case, and the repository is fetched from the provider each time
    // rather than kept.
    return newInstance(localRepositoryProvider.get());
  }

  public static CouldDoBackgroundJobUseCase_Factory create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new CouldDoBackgroundJobUseCase_Factory(localRepositoryProvider);
  }

  public static CouldDoBackgroundJobUseCase newInstance(LocalRepository localRepository) {
    return new CouldDoBackgroundJobUseCase(localRepository);
  }
}
