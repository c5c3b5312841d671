/*
 * Supplies FileMemoryDataSource objects, which need no dependencies. Because the factory holds no
 * state, create hands every caller the same factory. get and newInstance still construct a fresh
 * data source on each call.
 */
package com.garlenor.threeclicks.infrastructure;

import dagger.internal.Factory;

public final class FileMemoryDataSource_Factory implements Factory<FileMemoryDataSource> {
  @Override
  public FileMemoryDataSource get() {
    return newInstance();
  }

  public static FileMemoryDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileMemoryDataSource newInstance() {
    return new FileMemoryDataSource();
  }

  /**
   * The JVM initializes this nested class the first time create reads INSTANCE, so the shared
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final FileMemoryDataSource_Factory INSTANCE = new FileMemoryDataSource_Factory();
  }
}
