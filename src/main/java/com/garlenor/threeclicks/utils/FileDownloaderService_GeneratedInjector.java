/*
 * Hilt entry point through which a FileDownloaderService instance is injected.
 */
package com.garlenor.threeclicks.utils;

public interface FileDownloaderService_GeneratedInjector {
  void injectFileDownloaderService(FileDownloaderService fileDownloaderService);
}
