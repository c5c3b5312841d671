/*
 * Assembles the Retrofit instance from the four inputs built elsewhere in the document: the base
 * URL, the call adapter factory, the converter factory and the OkHttpClient. create fixes the
 * module and providers. Each get() fetches all four values in constructor order and passes them to
 * NetworkModule.retrofit. RetrofitServiceModule_FileApiFactory then builds API services from the
 * result.
 */
package com.garlenor.threeclicks.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * This is a plain String binding. NetworkModule_BaseUrlFactory can supply it.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<String> baseUrlProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Fetching the call adapter factory also builds the ErrorMapper, ApiErrorConverter and
    // Converter.Factory behind it. The converter factory is then fetched separately, so without
    // caching in the providers two converter factories may be created.
    return retrofit(module, baseUrlProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), clientProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_RetrofitFactory(module, baseUrlProvider, callAdapterFactoryProvider, converterFactoryProvider, clientProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, String baseUrl,
      CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(baseUrl, callAdapterFactory, converterFactory, client));
  }
}
