package com.garlenor.threeclicks.activity;

/**
 * Generated entry point for Hilt components.
 */
public interface ThreeClicksBaseActivityWithActionBar_GeneratedInjector {
  void injectThreeClicksBaseActivityWithActionBar(
      ThreeClicksBaseActivityWithActionBar threeClicksBaseActivityWithActionBar);
}
