/*
 * Hilt entry-point interface whose single method injects an OfflineAvailabilityActivity.
 */
package com.garlenor.threeclicks.activity;

public interface OfflineAvailabilityActivity_GeneratedInjector {
  void injectOfflineAvailabilityActivity(OfflineAvailabilityActivity offlineAvailabilityActivity);
}
