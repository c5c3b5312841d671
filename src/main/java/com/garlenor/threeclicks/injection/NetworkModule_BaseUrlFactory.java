/*
 * Provides the base URL String that NetworkModule_RetrofitFactory consumes as baseUrlProvider.
 * Each get() passes the current Resources to NetworkModule.baseUrl and returns its result after a
 * null check.
 */
package com.garlenor.threeclicks.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_BaseUrlFactory(NetworkModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return baseUrl(module, resourcesProvider.get());
  }

  public static NetworkModule_BaseUrlFactory create(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    return new NetworkModule_BaseUrlFactory(module, resourcesProvider);
  }

  public static String baseUrl(NetworkModule instance, Resources resources) {
    // Retrofit needs a non-null base URL. checkNotNullFromProvides enforces this at injection time
    // by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.baseUrl(resources));
  }
}
