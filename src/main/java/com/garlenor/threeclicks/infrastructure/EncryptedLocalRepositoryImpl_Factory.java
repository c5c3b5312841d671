/*
 * Builds an EncryptedLocalRepositoryImpl from a SharedPreferences and an EncryptionService, each
 * drawn from its own Provider. create stores the two providers in a new factory. Each get() then
 * fetches current values from both providers and passes them to newInstance, which calls the
 * repository constructor directly.
 */
package com.garlenor.threeclicks.infrastructure;

import android.content.SharedPreferences;

import com.garlenor.threeclicks.utils.security.EncryptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedLocalRepositoryImpl_Factory implements Factory<EncryptedLocalRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  public EncryptedLocalRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EncryptionService> encryptionServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
  }

  @Override
  public EncryptedLocalRepositoryImpl get() {
    // The preferences provider is queried before the encryption service because Java evaluates
    // arguments left to right. Every call yields a new repository, so any sharing of instances
    // depends on how the providers themselves are scoped.
    return newInstance(sharedPreferencesProvider.get(), encryptionServiceProvider.get());
  }

  public static EncryptedLocalRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EncryptionService> encryptionServiceProvider) {
    return new EncryptedLocalRepositoryImpl_Factory(sharedPreferencesProvider, encryptionServiceProvider);
  }

  public static EncryptedLocalRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      EncryptionService encryptionService) {
    return new EncryptedLocalRepositoryImpl(sharedPreferences, encryptionService);
  }
}
