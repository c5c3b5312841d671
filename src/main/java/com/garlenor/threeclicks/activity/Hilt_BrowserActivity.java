/*
 * Injects BrowserActivity's fields once the activity has a context. The constructor registers a
 * listener that calls inject. inject runs the injection only on its first call, and the casts
 * require the activity's component to implement BrowserActivity_GeneratedInjector.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BrowserActivity extends ThreeClicksBaseActivityWithActionBar {
  private boolean injected = false;

  Hilt_BrowserActivity() {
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
    if (!injected) {
      // Set before injecting so any later or re-entrant call returns early.
      injected = true;
      ((BrowserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBrowserActivity(UnsafeCasts.<BrowserActivity>unsafeCast(this));
    }
  }
}
