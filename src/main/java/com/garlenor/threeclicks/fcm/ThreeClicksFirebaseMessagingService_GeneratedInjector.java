/*
 * Hilt entry point in the service component through which a ThreeClicksFirebaseMessagingService
 * instance gets its injected fields filled.
 */
package com.garlenor.threeclicks.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThreeClicksFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ThreeClicksFirebaseMessagingService_GeneratedInjector {
  void injectThreeClicksFirebaseMessagingService(
      ThreeClicksFirebaseMessagingService threeClicksFirebaseMessagingService);
}
