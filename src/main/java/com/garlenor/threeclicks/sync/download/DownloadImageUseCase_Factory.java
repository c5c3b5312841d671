/*
 * Supplies DownloadImageUseCase objects to Dagger, constructing each one with a FileRepository
 * taken from the stored provider.
 */
package com.garlenor.threeclicks.sync.download;

import com.garlenor.threeclicks.infrastructure.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadImageUseCase_Factory implements Factory<DownloadImageUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public DownloadImageUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public DownloadImageUseCase get() {
    // Each call fetches the repository again and returns a newly built use case, with no caching.
    return newInstance(fileRepositoryProvider.get());
  }

  public static DownloadImageUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new DownloadImageUseCase_Factory(fileRepositoryProvider);
  }

  public static DownloadImageUseCase newInstance(FileRepository fileRepository) {
    return new DownloadImageUseCase(fileRepository);
  }
}
