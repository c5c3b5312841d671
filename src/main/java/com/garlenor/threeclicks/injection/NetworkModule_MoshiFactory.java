/*
 * Supplies the Moshi instance that NetworkModule_ConverterFactoryFactory and
 * NetworkModule_ListOfStringsJsonAdapterFactory consume. It has no dependencies beyond the module,
 * and get() null-checks what NetworkModule.moshi returns.
 */
package com.garlenor.threeclicks.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return moshi(module);
  }

  public static NetworkModule_MoshiFactory create(NetworkModule module) {
    return new NetworkModule_MoshiFactory(module);
  }

  public static Moshi moshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.moshi());
  }
}
