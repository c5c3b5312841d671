/*
 * Injects SyncService's fields at creation: onCreate calls inject, which passes this instance to
 * the SyncService injector taken from the application's component.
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
abstract class Hilt_SyncService extends IntentService {
  private boolean injected = false;

  Hilt_SyncService(String name) {
    super(name);
  }

  @Override
  public void onCreate() {
    // The application context must implement GeneratedComponentManagerHolder, and its component
    // must implement SyncService_GeneratedInjector, or these casts throw ClassCastException.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // Later calls do nothing.
    if (!injected) {
      injected = true;
      ((SyncService_GeneratedInjector) ((GeneratedComponentManagerHolder) getApplicationContext()).generatedComponent()).injectSyncService(UnsafeCasts.<SyncService>unsafeCast(this));
    }
  }
}
