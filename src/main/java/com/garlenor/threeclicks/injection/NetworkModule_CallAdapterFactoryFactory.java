/*
 * Builds the Retrofit CallAdapter.Factory from an ErrorMapper. This factory is the third step in
 * the chain: Converter.Factory, then ApiErrorConverter, then ErrorMapper, then this adapter
 * factory. Its output is one of the inputs to NetworkModule_RetrofitFactory. Each get() fetches
 * the mapper and delegates to NetworkModule.callAdapterFactory.
 */
package com.garlenor.threeclicks.injection;

import com.garlenor.threeclicks.network.retrofit.error.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class NetworkModule_CallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  private final Provider<ErrorMapper> errorMapperProvider;

  public NetworkModule_CallAdapterFactoryFactory(NetworkModule module,
      Provider<ErrorMapper> errorMapperProvider) {
    this.module = module;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Fetching the mapper here also builds its own dependencies through their providers, unless
    // those providers cache.
    return callAdapterFactory(module, errorMapperProvider.get());
  }

  public static NetworkModule_CallAdapterFactoryFactory create(NetworkModule module,
      Provider<ErrorMapper> errorMapperProvider) {
    return new NetworkModule_CallAdapterFactoryFactory(module, errorMapperProvider);
  }

  public static CallAdapter.Factory callAdapterFactory(NetworkModule instance,
      ErrorMapper errorMapper) {
    return Preconditions.checkNotNullFromProvides(instance.callAdapterFactory(errorMapper));
  }
}
