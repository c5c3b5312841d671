/*
 * Exposes AppModule.provideEncryptedSharedPreferences as a SharedPreferences provider. The module
 * instance is fixed when create runs. The Context is fetched anew on each get(). The result is
 * null-checked before it is returned.
 */
package com.garlenor.threeclicks.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideEncryptedSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideEncryptedSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideEncryptedSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(AppModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a failing module method is caught here rather than by the classes that receive the
    // preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(context));
  }
}
