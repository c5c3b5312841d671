/*
 * Injection method that Hilt_InternalSplashScreenActivity calls after casting its component to
 * this type.
 */
package com.garlenor.threeclicks.activity;

public interface InternalSplashScreenActivity_GeneratedInjector {
  void injectInternalSplashScreenActivity(InternalSplashScreenActivity internalSplashScreenActivity);
}
