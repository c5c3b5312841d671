/*
 * Supplies DownloadPageUseCase objects to Dagger, each built with a FileRepository obtained from
 * the stored provider.
 */
package com.garlenor.threeclicks.sync.download;

import com.garlenor.threeclicks.infrastructure.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPageUseCase_Factory implements Factory<DownloadPageUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public DownloadPageUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public DownloadPageUseCase get() {
    // Nothing is reused: every get() asks for the repository again and builds a new use case.
    return newInstance(fileRepositoryProvider.get());
  }

  public static DownloadPageUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new DownloadPageUseCase_Factory(fileRepositoryProvider);
  }

  public static DownloadPageUseCase newInstance(FileRepository fileRepository) {
    return new DownloadPageUseCase(fileRepository);
  }
}
