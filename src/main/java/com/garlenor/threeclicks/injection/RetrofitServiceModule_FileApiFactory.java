/*
 * Produces the FileApi service from a Retrofit instance through RetrofitServiceModule.fileApi. It
 * is the last step of the network chain, after OkHttpClient, base URL, converter and call adapter
 * have been combined into Retrofit by NetworkModule_RetrofitFactory. Each get() fetches Retrofit
 * and null-checks the service.
 */
package com.garlenor.threeclicks.injection;

import com.garlenor.threeclicks.network.retrofit.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceModule_FileApiFactory implements Factory<FileApi> {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceModule_FileApiFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileApi get() {
    return fileApi(module, retrofitProvider.get());
  }

  public static RetrofitServiceModule_FileApiFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceModule_FileApiFactory(module, retrofitProvider);
  }

  public static FileApi fileApi(RetrofitServiceModule instance, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here, before any data source
    // that depends on FileApi receives it.
    return Preconditions.checkNotNullFromProvides(instance.fileApi(retrofit));
  }
}
