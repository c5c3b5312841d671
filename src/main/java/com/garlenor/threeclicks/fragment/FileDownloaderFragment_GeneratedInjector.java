/*
 * Entry point a Hilt component implements to inject a FileDownloaderFragment's fields.
 */
package com.garlenor.threeclicks.fragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface FileDownloaderFragment_GeneratedInjector {
  void injectFileDownloaderFragment(FileDownloaderFragment fileDownloaderFragment);
}
