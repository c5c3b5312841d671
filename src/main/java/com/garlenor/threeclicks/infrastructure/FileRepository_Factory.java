/*
 * Builds a FileRepository from a FileMemoryDataSource and a FileNetworkDataSource. A
 * FileMemoryDataSource_Factory can serve as the memory provider. On each get(), the memory source
 * is fetched first and the network source second, and both go to newInstance.
 */
package com.garlenor.threeclicks.infrastructure;

import com.garlenor.threeclicks.network.retrofit.FileNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<FileMemoryDataSource> memoryDataSourceProvider;

  private final Provider<FileNetworkDataSource> networkDataSourceProvider;

  public FileRepository_Factory(Provider<FileMemoryDataSource> memoryDataSourceProvider,
      Provider<FileNetworkDataSource> networkDataSourceProvider) {
    this.memoryDataSourceProvider = memoryDataSourceProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public FileRepository get() {
    // No instance is cached here, so each call creates a new repository. Whether it shares its
    // data sources with other repositories depends only on what the two providers return.
    return newInstance(memoryDataSourceProvider.get(), networkDataSourceProvider.get());
  }

  public static FileRepository_Factory create(
      Provider<FileMemoryDataSource> memoryDataSourceProvider,
      Provider<FileNetworkDataSource> networkDataSourceProvider) {
    return new FileRepository_Factory(memoryDataSourceProvider, networkDataSourceProvider);
  }

  /**
   * This constructs the repository directly from ready-made sources, which lets a caller build one
   * without any Provider objects.
   */
  public static FileRepository newInstance(FileMemoryDataSource memoryDataSource,
      FileNetworkDataSource networkDataSource) {
    return new FileRepository(memoryDataSource, networkDataSource);
  }
}
