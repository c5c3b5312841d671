/*
 * Base class that the messaging service extends, so that its dependencies are injected from the
 * application's component. onCreate calls inject before the superclass's onCreate, and the
 * injected flag keeps a second call from injecting again.
 */
package com.garlenor.threeclicks.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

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
abstract class Hilt_ThreeClicksFirebaseMessagingService extends FirebaseMessagingService {
  private boolean injected = false;

  Hilt_ThreeClicksFirebaseMessagingService() {
    super();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so injected fields are set before anything that the superclass's
    // onCreate starts.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // Later calls do nothing.
    if (!injected) {
      // The flag is set before the call, so a call made again during injection returns at once;
      // the application context must provide the generated component, or the cast fails.
      injected = true;
      ((ThreeClicksFirebaseMessagingService_GeneratedInjector) ((GeneratedComponentManagerHolder) getApplicationContext()).generatedComponent()).injectThreeClicksFirebaseMessagingService(UnsafeCasts.<ThreeClicksFirebaseMessagingService>unsafeCast(this));
    }
  }
}
