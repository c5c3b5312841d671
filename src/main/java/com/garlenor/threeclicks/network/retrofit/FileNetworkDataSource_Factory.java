/*
 * Dagger factory that builds FileNetworkDataSource from a FileApi provider. Each get() pulls a
 * FileApi from the provider and passes it to newInstance, so whether instances share a FileApi
 * depends on the provider's scope. Wiring code can also call create or newInstance directly.
 */
package com.garlenor.threeclicks.network.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileNetworkDataSource_Factory implements Factory<FileNetworkDataSource> {
  private final Provider<FileApi> fileApiProvider;

  public FileNetworkDataSource_Factory(Provider<FileApi> fileApiProvider) {
    this.fileApiProvider = fileApiProvider;
  }

  @Override
  public FileNetworkDataSource get() {
    return newInstance(fileApiProvider.get());
  }

  public static FileNetworkDataSource_Factory create(Provider<FileApi> fileApiProvider) {
    return new FileNetworkDataSource_Factory(fileApiProvider);
  }

  public static FileNetworkDataSource newInstance(FileApi fileApi) {
    return new FileNetworkDataSource(fileApi);
  }
}
