/*
 * Hilt injection for ThreeClicksBaseActivityWithActionBar, the same superclass that several
 * activity hooks in this package extend. A listener registered in the constructor calls inject()
 * when the context is available, and inject() passes this activity to
 * ThreeClicksBaseActivityWithActionBar_GeneratedInjector.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
abstract class Hilt_ThreeClicksBaseActivityWithActionBar extends ThreeClicksBaseActivity {
  private boolean injected = false;

  Hilt_ThreeClicksBaseActivityWithActionBar() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag holds injection to a single run per instance, however many times inject() is
    // called.
    if (!injected) {
      injected = true;
      ((ThreeClicksBaseActivityWithActionBar_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectThreeClicksBaseActivityWithActionBar(UnsafeCasts.<ThreeClicksBaseActivityWithActionBar>unsafeCast(this));
    }
  }
}
