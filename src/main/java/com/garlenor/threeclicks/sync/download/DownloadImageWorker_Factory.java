/*
 * Assembles DownloadImageWorker from its run-time Context and WorkerParameters, plus
 * CouldDoBackgroundJobUseCase and DownloadImageUseCase resolved through providers. get() resolves
 * the providers at call time and passes the results to newInstance, whose argument order has to
 * match the worker's constructor.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class DownloadImageWorker_Factory {
  /**
   * Storing providers delays resolving dependencies until a worker is requested.
   */
  private final Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider;

  private final Provider<DownloadImageUseCase> downloadImageUseCaseProvider;

  public DownloadImageWorker_Factory(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadImageUseCase> downloadImageUseCaseProvider) {
    this.couldDoBackgroundJobProvider = couldDoBackgroundJobProvider;
    this.downloadImageUseCaseProvider = downloadImageUseCaseProvider;
  }

  public DownloadImageWorker get(Context context, WorkerParameters params) {
    // Returns a new worker each time, resolving the background-job check first and then the image
    // use case.
    return newInstance(context, params, couldDoBackgroundJobProvider.get(), downloadImageUseCaseProvider.get());
  }

  public static DownloadImageWorker_Factory create(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadImageUseCase> downloadImageUseCaseProvider) {
    return new DownloadImageWorker_Factory(couldDoBackgroundJobProvider, downloadImageUseCaseProvider);
  }

  public static DownloadImageWorker newInstance(Context context, WorkerParameters params,
      CouldDoBackgroundJobUseCase couldDoBackgroundJobUseCase,
      DownloadImageUseCase downloadImageUseCase) {
    return new DownloadImageWorker(context, params, couldDoBackgroundJobUseCase, downloadImageUseCase);
  }
}
