package com.garlenor.threeclicks.activity;

/**
 * Generated entry point for Hilt components.
 */
public interface ThreeClicksBaseActivity_GeneratedInjector {
  void injectThreeClicksBaseActivity(ThreeClicksBaseActivity threeClicksBaseActivity);
}
