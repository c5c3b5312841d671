/*
 * Wraps a Moshi instance in a Retrofit Converter.Factory through NetworkModule.converterFactory.
 * The same factory type is consumed both by NetworkModule_ApiErrorConverterFactory and by
 * NetworkModule_RetrofitFactory. Each get() fetches Moshi again and null-checks the result.
 */
package com.garlenor.threeclicks.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ConverterFactoryFactory(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return converterFactory(module, moshiProvider.get());
  }

  public static NetworkModule_ConverterFactoryFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ConverterFactoryFactory(module, moshiProvider);
  }

  public static Converter.Factory converterFactory(NetworkModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.converterFactory(moshi));
  }
}
