/*
 * Hilt entry point in the ActivityComponent that declares how a NotepadsLibraryActivity instance
 * is injected, tied to that class by @OriginatingElement.
 */
package com.garlenor.threeclicks.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotepadsLibraryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotepadsLibraryActivity_GeneratedInjector {
  void injectNotepadsLibraryActivity(NotepadsLibraryActivity notepadsLibraryActivity);
}
