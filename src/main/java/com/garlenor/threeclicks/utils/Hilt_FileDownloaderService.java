/*
 * Injects FileDownloaderService's fields at creation: onCreate calls inject, which hands this
 * instance to the FileDownloaderService injector from the application's component.
 */
package com.garlenor.threeclicks.utils;

import android.app.IntentService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects this service's fields through Hilt in onCreate, before the service does any work,
 * exactly once per instance. The component is the application's.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
abstract class Hilt_FileDownloaderService extends IntentService {
  private boolean injected = false;

  Hilt_FileDownloaderService(String name) {
    super(name);
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  protected void inject() {
    // Later calls do nothing.
    if (!injected) {
      // The flag is set before the injector runs, so overriding inject or calling it again cannot
      // inject a second time for this instance.
      injected = true;
      ((FileDownloaderService_GeneratedInjector) ((GeneratedComponentManagerHolder) getApplicationContext()).generatedComponent()).injectFileDownloaderService(UnsafeCasts.<FileDownloaderService>unsafeCast(this));
    }
  }
}
