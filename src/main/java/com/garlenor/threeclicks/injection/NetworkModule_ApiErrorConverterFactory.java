/*
 * Builds the ApiErrorConverter from a Retrofit Converter.Factory.
 * NetworkModule_ConverterFactoryFactory can provide that factory. This converter in turn feeds
 * NetworkModule_NetworkErrorMapperFactory. Each get() fetches the converter factory and passes it
 * to NetworkModule.apiErrorConverter.
 */
package com.garlenor.threeclicks.injection;

import com.garlenor.threeclicks.network.retrofit.error.ApiErrorConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ApiErrorConverterFactory implements Factory<ApiErrorConverter> {
  private final NetworkModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ApiErrorConverterFactory(NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ApiErrorConverter get() {
    return apiErrorConverter(module, converterFactoryProvider.get());
  }

  public static NetworkModule_ApiErrorConverterFactory create(NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ApiErrorConverterFactory(module, converterFactoryProvider);
  }

  public static ApiErrorConverter apiErrorConverter(NetworkModule instance,
      Converter.Factory converterFactory) {
    // A null converter from the module raises a NullPointerException here instead of surfacing
    // later, when an API error is being handled.
    return Preconditions.checkNotNullFromProvides(instance.apiErrorConverter(converterFactory));
  }
}
