/*
 * Injects a PDFViewActivity through the component that its holder supplies. The injection is
 * started by a context-available listener added in the constructor. The private injected flag
 * guards it, and because inject() is overridden, every caller of inject() reaches this version.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects this activity's fields through Hilt once the activity first has a context, exactly once
 * per instance. Public, because Kotlin forbids a public subclass of a package-private class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_PDFViewActivity extends ThreeClicksBaseActivityWithActionBar {
  // Guards inject(). It is set to true before the injector is called, so it stays true even if
  // that call throws.
  private boolean injected = false;

  // The constructor is package-private, so only subclasses in this package can be created.
  Hilt_PDFViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor so the listener exists before the context becomes available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls, from this listener or elsewhere, do nothing.
    if (!injected) {
      // The flag is set first. The cast to GeneratedComponentManagerHolder and the cast of the
      // component to PDFViewActivity_GeneratedInjector each throw ClassCastException if this
      // object or its component is not of that type.
      injected = true;
      ((PDFViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPDFViewActivity(UnsafeCasts.<PDFViewActivity>unsafeCast(this));
    }
  }
}
