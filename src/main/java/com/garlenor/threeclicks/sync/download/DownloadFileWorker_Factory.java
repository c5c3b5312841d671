/*
 * Builds DownloadFileWorker from the Context and WorkerParameters given at run time, plus
 * CouldDoBackgroundJobUseCase and DownloadFileUseCase from the graph. get() pulls both providers
 * and passes everything to newInstance, the single constructor call, so the argument order there
 * must follow the worker's constructor.
 */
package com.garlenor.threeclicks.sync.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class DownloadFileWorker_Factory {
  /**
   * Kept as providers so each worker gets its dependencies at build time rather than when the
   * factory is created.
   */
  private final Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  public DownloadFileWorker_Factory(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider) {
    this.couldDoBackgroundJobProvider = couldDoBackgroundJobProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
  }

  public DownloadFileWorker get(Context context, WorkerParameters params) {
    // Builds a new worker per call. The background-job check is resolved before the file use case.
    return newInstance(context, params, couldDoBackgroundJobProvider.get(), downloadFileUseCaseProvider.get());
  }

  public static DownloadFileWorker_Factory create(
      Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider) {
    return new DownloadFileWorker_Factory(couldDoBackgroundJobProvider, downloadFileUseCaseProvider);
  }

  public static DownloadFileWorker newInstance(Context context, WorkerParameters params,
      CouldDoBackgroundJobUseCase couldDoBackgroundJobUseCase,
      DownloadFileUseCase downloadFileUseCase) {
    return new DownloadFileWorker(context, params, couldDoBackgroundJobUseCase, downloadFileUseCase);
  }
}
