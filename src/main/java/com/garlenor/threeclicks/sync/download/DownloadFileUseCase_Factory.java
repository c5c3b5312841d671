/*
 * Supplies DownloadFileUseCase objects to Dagger, building each one from a FileRepository drawn
 * from the stored provider.
 */
package com.garlenor.threeclicks.sync.download;

import com.garlenor.threeclicks.infrastructure.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public DownloadFileUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // Nothing is cached: each get() calls the provider and builds a new use case.
    return newInstance(fileRepositoryProvider.get());
  }

  public static DownloadFileUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new DownloadFileUseCase_Factory(fileRepositoryProvider);
  }

  public static DownloadFileUseCase newInstance(FileRepository fileRepository) {
    return new DownloadFileUseCase(fileRepository);
  }
}
