/*
 * Injects a ThreeClicksBaseActivity once its context is available, with the Application acting as
 * the component manager. The constructor adds the listener, the listener calls inject(), and
 * inject() fetches the component through generatedComponent() and casts it to
 * ThreeClicksBaseActivity_GeneratedInjector. componentManager() and generatedComponent() are
 * final, so every subclass uses the application's component.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects this activity's fields through Hilt once the activity first has a context. The
 * components are the application's.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_ThreeClicksBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Set before the injector runs, so a second context callback or a later direct call does
  // nothing.
  private boolean injected = false;

  Hilt_ThreeClicksBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // Assumes the Application implements GeneratedComponentManager. If it does not, this cast
    // throws ClassCastException at the first injection.
    return (GeneratedComponentManager<?>) getApplication();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Not final, so a subclass may replace it with its own injector. This version runs only while no
  // subclass overrides it.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThreeClicksBaseActivity_GeneratedInjector) generatedComponent()).injectThreeClicksBaseActivity(UnsafeCasts.<ThreeClicksBaseActivity>unsafeCast(this));
    }
  }
}
