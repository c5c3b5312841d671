/*
 * Supplies the HttpLoggingInterceptor that OkHttpConfigModule_OkHttpClientFactory adds to the HTTP
 * client. It needs nothing but the NetworkModule instance, so get() simply calls the module method
 * and null-checks the interceptor it returns.
 */
package com.garlenor.threeclicks.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_HttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor(module);
  }

  public static NetworkModule_HttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.httpLoggingInterceptor());
  }
}
