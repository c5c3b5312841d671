/*
 * Injects DiffSyncService's fields when the service is created: onCreate calls inject, which takes
 * the application's component, casts it to the DiffSyncService injector and passes this instance
 * to it.
 */
package com.garlenor.threeclicks.sync;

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
abstract class Hilt_DiffSyncService extends IntentService {
  private boolean injected = false;

  Hilt_DiffSyncService(String name) {
    super(name);
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, which starts IntentService's worker thread, so the fields are
    // set before any intent is handled.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // Later calls do nothing.
    if (!injected) {
      injected = true;
      ((DiffSyncService_GeneratedInjector) ((GeneratedComponentManagerHolder) getApplicationContext()).generatedComponent()).injectDiffSyncService(UnsafeCasts.<DiffSyncService>unsafeCast(this));
    }
  }
}
