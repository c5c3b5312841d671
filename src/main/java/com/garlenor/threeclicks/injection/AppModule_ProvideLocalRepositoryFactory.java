/*
 * Lets AppModule.provideLocalRepository choose the LocalRepository implementation, given plain
 * preferences, encrypted preferences and an EncryptionService. The module receives everything that
 * both EncryptedLocalRepositoryImpl and LocalRepositoryImpl need. Each get() fetches all three
 * values in field order, calls the module and null-checks the result.
 */
package com.garlenor.threeclicks.injection;

import android.content.SharedPreferences;

import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.security.EncryptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final AppModule module;

  /**
   * This provider and the next have the same type, so the compiler cannot catch them being
   * swapped. Only their position in the constructor and in create decides which one the module
   * sees as plain and which as encrypted.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Its value is passed to the module's encryptedPreferences parameter. An
   * AppModule_ProvideEncryptedSharedPreferencesFactory can supply it.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  public AppModule_ProvideLocalRepositoryFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<EncryptionService> encryptionServiceProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
  }

  @Override
  public LocalRepository get() {
    // All three providers are queried on every call, even though the module may use only some of
    // the values.
    return provideLocalRepository(module, sharedPreferencesProvider.get(), encryptedSharedPreferencesProvider.get(), encryptionServiceProvider.get());
  }

  public static AppModule_ProvideLocalRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<EncryptionService> encryptionServiceProvider) {
    return new AppModule_ProvideLocalRepositoryFactory(module, sharedPreferencesProvider, encryptedSharedPreferencesProvider, encryptionServiceProvider);
  }

  public static LocalRepository provideLocalRepository(AppModule instance,
      SharedPreferences sharedPreferences, SharedPreferences encryptedPreferences,
      EncryptionService encryptionService) {
    // The module's choice of implementation is returned unchanged, apart from a
    // NullPointerException if that choice is null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(sharedPreferences, encryptedPreferences, encryptionService));
  }
}
