/*
 * Builds a LocalRepositoryImpl around a single SharedPreferences from a Provider. create wraps the
 * provider, and each get() asks it for the current preferences and passes them to newInstance.
 * newInstance calls the constructor and can be used with a preferences object already in hand.
 */
package com.garlenor.threeclicks.infrastructure;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepositoryImpl_Factory implements Factory<LocalRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    // A new repository is returned on every call; this factory does no caching.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocalRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  public static LocalRepositoryImpl newInstance(SharedPreferences sharedPreferences) {
    return new LocalRepositoryImpl(sharedPreferences);
  }
}
