/*
 * Assembles a DownloadAPKWorker from two run-time arguments, Context and WorkerParameters, and
 * three injected dependencies: CouldDoBackgroundJobUseCase, DownloadVideoUseCase and
 * LocalRepository. get() resolves each provider when it is called and passes all five values to
 * newInstance, whose argument order must match the worker's constructor.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import javax.inject.Provider;

public final class DownloadAPKWorker_Factory {
  /**
   * The factory holds providers rather than instances, so dependencies are resolved only when a
   * worker is built.
   */
  private final Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider;

  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DownloadAPKWorker_Factory(Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.couldDoBackgroundJobProvider = couldDoBackgroundJobProvider;
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public DownloadAPKWorker get(Context context, WorkerParameters params) {
    // Each call builds a new worker, reading the providers in constructor order: background-job
    // check, video use case, then repository.
    return newInstance(context, params, couldDoBackgroundJobProvider.get(), downloadVideoUseCaseProvider.get(), localRepositoryProvider.get());
  }

  public static DownloadAPKWorker_Factory create(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DownloadAPKWorker_Factory(couldDoBackgroundJobProvider, downloadVideoUseCaseProvider, localRepositoryProvider);
  }

  public static DownloadAPKWorker newInstance(Context context, WorkerParameters params,
      CouldDoBackgroundJobUseCase couldDoBackgroundJobUseCase,
      DownloadVideoUseCase downloadVideoUseCase, LocalRepository localRepository) {
    // To add a worker dependency, add a provider field, a constructor and create() parameter, and
    // an argument here, all in the same position.
    return new DownloadAPKWorker(context, params, couldDoBackgroundJobUseCase, downloadVideoUseCase, localRepository);
  }
}
