/*
 * Builds DownloadPageWorker from the Context and WorkerParameters given at run time, plus
 * CouldDoBackgroundJobUseCase and DownloadPageUseCase from providers. get() resolves both
 * providers and calls newInstance, the only constructor call, so the argument order there must
 * match the worker's constructor.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class DownloadPageWorker_Factory {
  /**
   * Held as providers so that dependencies are resolved per worker rather than once for the
   * factory.
   */
  private final Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider;

  private final Provider<DownloadPageUseCase> downloadPageUseCaseProvider;

  public DownloadPageWorker_Factory(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadPageUseCase> downloadPageUseCaseProvider) {
    this.couldDoBackgroundJobProvider = couldDoBackgroundJobProvider;
    this.downloadPageUseCaseProvider = downloadPageUseCaseProvider;
  }

  public DownloadPageWorker get(Context context, WorkerParameters params) {
    // Returns a new worker on each call, resolving the background-job check before the page use
    // case.
    return newInstance(context, params, couldDoBackgroundJobProvider.get(), downloadPageUseCaseProvider.get());
  }

  public static DownloadPageWorker_Factory create(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadPageUseCase> downloadPageUseCaseProvider) {
    return new DownloadPageWorker_Factory(couldDoBackgroundJobProvider, downloadPageUseCaseProvider);
  }

  public static DownloadPageWorker newInstance(Context context, WorkerParameters params,
      CouldDoBackgroundJobUseCase couldDoBackgroundJobUseCase,
      DownloadPageUseCase downloadPageUseCase) {
    return new DownloadPageWorker(context, params, couldDoBackgroundJobUseCase, downloadPageUseCase);
  }
}
