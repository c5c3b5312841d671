/*
 * Hilt hook for LiveSearchElementActivity. Its constructor adds a listener so that inject() runs
 * as soon as a context is available. inject() gets the component from this activity as a holder
 * and calls injectLiveSearchElementActivity on it.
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
abstract class Hilt_LiveSearchElementActivity extends ThreeClicksBaseActivityWithActionBar {
  private boolean injected = false;

  Hilt_LiveSearchElementActivity() {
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
    // After the first injection the flag is true, so any repeat call to inject() returns without
    // touching the component.
    if (!injected) {
      injected = true;
      ((LiveSearchElementActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLiveSearchElementActivity(UnsafeCasts.<LiveSearchElementActivity>unsafeCast(this));
    }
  }
}
