/*
 * Contract through which the activity's component fills its injected fields.
 */
package com.garlenor.threeclicks.activity.base;

public interface ThreeClicksSyncBaseActivity_GeneratedInjector {
  void injectThreeClicksSyncBaseActivity(ThreeClicksSyncBaseActivity threeClicksSyncBaseActivity);
}
