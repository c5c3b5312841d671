/*
 * Entry point through which a GalleryActivity receives its injected fields.
 */
package com.garlenor.threeclicks.activity;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
