/*
 * Turns a Context into Resources by calling AppModule.resources. The Resources produced here feed
 * NetworkModule_BaseUrlFactory through its resourcesProvider. Each get() reads the context again
 * and null-checks what the module returns.
 */
package com.garlenor.threeclicks.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ResourcesFactory(AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Resources get() {
    // The context is not cached, so a provider that returns a different Context on each call
    // yields Resources derived from that context.
    return resources(module, appContextProvider.get());
  }

  public static AppModule_ResourcesFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ResourcesFactory(module, appContextProvider);
  }

  public static Resources resources(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.resources(appContext));
  }
}
