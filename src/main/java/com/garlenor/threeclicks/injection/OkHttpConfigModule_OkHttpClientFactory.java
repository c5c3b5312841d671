/*
 * Builds the OkHttpClient that NetworkModule_RetrofitFactory uses as its client. The only
 * dependency is an HttpLoggingInterceptor, which NetworkModule_HttpLoggingInterceptorFactory can
 * supply. Each get() fetches the interceptor and calls OkHttpConfigModule.okHttpClient. The
 * resulting client is null-checked before it is returned.
 */
package com.garlenor.threeclicks.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpConfigModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpConfigModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpConfigModule_OkHttpClientFactory(OkHttpConfigModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call asks for an interceptor and returns a new result from the module. Sharing one
    // client across the app depends on how this provider is scoped.
    return okHttpClient(module, loggingInterceptorProvider.get());
  }

  public static OkHttpConfigModule_OkHttpClientFactory create(OkHttpConfigModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpConfigModule_OkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient okHttpClient(OkHttpConfigModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(loggingInterceptor));
  }
}
