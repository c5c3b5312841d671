/*
 * Entry point a Hilt component implements to inject a FilesListElementFragment's fields.
 */
package com.garlenor.threeclicks.fragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface FilesListElementFragment_GeneratedInjector {
  void injectFilesListElementFragment(FilesListElementFragment filesListElementFragment);
}
