/*
 * Hooks dependency injection into the activity lifecycle. The constructor registers a listener
 * that calls inject once a context becomes available. inject then takes the generated component
 * from the activity itself and passes the activity to the generated injector, which fills its
 * injected fields.
 */
package com.garlenor.threeclicks.activity.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlenor.threeclicks.activity.ThreeClicksBaseActivityWithActionBar;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ThreeClicksSyncBaseActivity extends ThreeClicksBaseActivityWithActionBar {
  private boolean injected = false;

  Hilt_ThreeClicksSyncBaseActivity() {
    super();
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
  protected void inject() {
    // The flag turns every later call into a no-op, so fields are set at most once per instance
    // even if inject is reached again.
    if (!injected) {
      injected = true;
      // Both casts require this activity to be a GeneratedComponentManagerHolder whose component
      // implements the injector interface; otherwise they throw ClassCastException.
      ThreeClicksSyncBaseActivity_GeneratedInjector injector = ((ThreeClicksSyncBaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ThreeClicksSyncBaseActivity threeClicksSyncBaseActivity = (ThreeClicksSyncBaseActivity) UnsafeCasts.unsafeCast(this);
      injector.injectThreeClicksSyncBaseActivity(threeClicksSyncBaseActivity);
    }
  }
}
