/*
 * Hilt injection for SearchResultsActivity. A context-available listener registered by the
 * constructor invokes inject(), which obtains the component through
 * GeneratedComponentManagerHolder and calls injectSearchResultsActivity with this activity.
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
abstract class Hilt_SearchResultsActivity extends ThreeClicksBaseActivityWithActionBar {
  private boolean injected = false;

  Hilt_SearchResultsActivity() {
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
    // Subsequent calls return immediately because the flag is already set, so nothing is injected
    // twice.
    if (!injected) {
      injected = true;
      ((SearchResultsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSearchResultsActivity(UnsafeCasts.<SearchResultsActivity>unsafeCast(this));
    }
  }
}
