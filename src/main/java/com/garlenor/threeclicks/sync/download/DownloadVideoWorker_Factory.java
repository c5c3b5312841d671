/*
 * Assembles DownloadVideoWorker from the Context and WorkerParameters supplied at run time, plus
 * CouldDoBackgroundJobUseCase and DownloadVideoUseCase resolved through providers. get() resolves
 * them at call time and hands everything to newInstance, whose argument order has to follow the
 * worker's constructor.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class DownloadVideoWorker_Factory {
  /**
   * Providers are stored so that dependencies are resolved only when a worker is actually built.
   */
  private final Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider;

  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  public DownloadVideoWorker_Factory(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider) {
    this.couldDoBackgroundJobProvider = couldDoBackgroundJobProvider;
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
  }

  public DownloadVideoWorker get(Context context, WorkerParameters params) {
    // Each call creates a new worker, resolving the background-job check first and then the video
    // use case.
    return newInstance(context, params, couldDoBackgroundJobProvider.get(), downloadVideoUseCaseProvider.get());
  }

  public static DownloadVideoWorker_Factory create(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider) {
    return new DownloadVideoWorker_Factory(couldDoBackgroundJobProvider, downloadVideoUseCaseProvider);
  }

  public static DownloadVideoWorker newInstance(Context context, WorkerParameters params,
      CouldDoBackgroundJobUseCase couldDoBackgroundJobUseCase,
      DownloadVideoUseCase downloadVideoUseCase) {
    return new DownloadVideoWorker(context, params, couldDoBackgroundJobUseCase, downloadVideoUseCase);
  }
}
