/*
 * Injection method that Hilt_LiveSearchElementActivity calls through its component, cast to this
 * type.
 */
package com.garlenor.threeclicks.activity;

public interface LiveSearchElementActivity_GeneratedInjector {
  void injectLiveSearchElementActivity(LiveSearchElementActivity liveSearchElementActivity);
}
