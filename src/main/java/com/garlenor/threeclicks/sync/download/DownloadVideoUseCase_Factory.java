/*
 * Supplies DownloadVideoUseCase objects to Dagger, building each one with a FileRepository taken
 * from the stored provider.
 */
package com.garlenor.threeclicks.sync.download;

import com.garlenor.threeclicks.infrastructure.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadVideoUseCase_Factory implements Factory<DownloadVideoUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public DownloadVideoUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public DownloadVideoUseCase get() {
    // No caching: each get() fetches the repository and returns a new use case.
    return newInstance(fileRepositoryProvider.get());
  }

  public static DownloadVideoUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new DownloadVideoUseCase_Factory(fileRepositoryProvider);
  }

  public static DownloadVideoUseCase newInstance(FileRepository fileRepository) {
    return new DownloadVideoUseCase(fileRepository);
  }
}
