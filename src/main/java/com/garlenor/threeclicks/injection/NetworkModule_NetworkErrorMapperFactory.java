/*
 * Builds the ErrorMapper from an ApiErrorConverter by calling NetworkModule.networkErrorMapper. It
 * sits between NetworkModule_ApiErrorConverterFactory, which can supply its input, and
 * NetworkModule_CallAdapterFactoryFactory, which consumes its output. Each get() fetches the
 * converter again.
 */
package com.garlenor.threeclicks.injection;

import com.garlenor.threeclicks.network.retrofit.error.ApiErrorConverter;
import com.garlenor.threeclicks.network.retrofit.error.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NetworkErrorMapperFactory implements Factory<ErrorMapper> {
  private final NetworkModule module;

  private final Provider<ApiErrorConverter> apiErrorConverterProvider;

  public NetworkModule_NetworkErrorMapperFactory(NetworkModule module,
      Provider<ApiErrorConverter> apiErrorConverterProvider) {
    this.module = module;
    this.apiErrorConverterProvider = apiErrorConverterProvider;
  }

  @Override
  public ErrorMapper get() {
    return networkErrorMapper(module, apiErrorConverterProvider.get());
  }

  public static NetworkModule_NetworkErrorMapperFactory create(NetworkModule module,
      Provider<ApiErrorConverter> apiErrorConverterProvider) {
    return new NetworkModule_NetworkErrorMapperFactory(module, apiErrorConverterProvider);
  }

  public static ErrorMapper networkErrorMapper(NetworkModule instance,
      ApiErrorConverter apiErrorConverter) {
    // A null mapper would only fail once a call adapter tried to map an error. Checking here moves
    // that NullPointerException to injection time.
    return Preconditions.checkNotNullFromProvides(instance.networkErrorMapper(apiErrorConverter));
  }
}
