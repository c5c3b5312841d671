/*
 * Owns the app's component and sets off field injection of ThreeClicksApp. componentManager
 * creates ThreeClicksApp_Component lazily under the instance lock. onCreate injects before it
 * calls Application.onCreate, so the fields are already set when ThreeClicksApp goes on past its
 * own super call.
 */
package com.garlenor.threeclicks;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the app's component and injects the application in onCreate, before its own onCreate
 * body runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_ThreeClicksApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private ThreeClicksApp_Component component;

  @Override
  public final synchronized ThreeClicksApp_Component componentManager() {
    if (component == null) {
      component = new ThreeClicksApp_Component(this);
    }
    return component;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection has to come first, because subclass code after super.onCreate() reads the injected
    // fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so members are injected only once.
    if (!injected) {
      injected = true;
      ((ThreeClicksApp_GeneratedInjector) generatedComponent()).injectThreeClicksApp(UnsafeCasts.<ThreeClicksApp>unsafeCast(this));
    }
  }
}
