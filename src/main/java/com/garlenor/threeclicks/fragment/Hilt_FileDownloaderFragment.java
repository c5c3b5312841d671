/*
 * Injects FileDownloaderFragment's fields on its first attach: onAttach calls inject, which casts
 * the application's component to FileDownloaderFragment_GeneratedInjector and passes this instance
 * as a FileDownloaderFragment. Because the injected flag is set before that call, a second
 * onAttach does nothing more.
 */
package com.garlenor.threeclicks.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects this fragment's fields through Hilt when it is first attached. The component is the
 * application's.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_FileDownloaderFragment extends Fragment implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // Valid only once attached, as requireContext throws before that; the application context must
    // implement GeneratedComponentManager or the cast fails with ClassCastException.
    return (GeneratedComponentManager<?>) requireContext().getApplicationContext();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FileDownloaderFragment_GeneratedInjector) generatedComponent()).injectFileDownloaderFragment(UnsafeCasts.<FileDownloaderFragment>unsafeCast(this));
    }
  }
}
