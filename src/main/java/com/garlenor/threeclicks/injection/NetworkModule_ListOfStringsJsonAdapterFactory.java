/*
 * Builds a Moshi JsonAdapter for List<String> from a Moshi instance. NetworkModule_MoshiFactory
 * can supply the Moshi dependency. Each get() passes the current Moshi to
 * NetworkModule.listOfStringsJsonAdapter and returns the adapter after a null check.
 */
package com.garlenor.threeclicks.injection;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The generic type List<String> is part of the binding. It therefore only satisfies requests for
 * exactly JsonAdapter<List<String>>, not for other list adapters.
 */
public final class NetworkModule_ListOfStringsJsonAdapterFactory implements Factory<JsonAdapter<List<String>>> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ListOfStringsJsonAdapterFactory(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<List<String>> get() {
    return listOfStringsJsonAdapter(module, moshiProvider.get());
  }

  public static NetworkModule_ListOfStringsJsonAdapterFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ListOfStringsJsonAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<List<String>> listOfStringsJsonAdapter(NetworkModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.listOfStringsJsonAdapter(moshi));
  }
}
