/*
 * Dagger members injector that fills the service's public localBroadcastManager field.
 * injectMembers calls Provider.get each time, so whether instances share a manager depends on the
 * provider's binding. The static injectLocalBroadcastManager does the actual field assignment, so
 * other injection code can set the field without an injector instance.
 */
package com.garlenor.threeclicks.utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloaderService_MembersInjector implements MembersInjector<FileDownloaderService> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public FileDownloaderService_MembersInjector(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<FileDownloaderService> create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new FileDownloaderService_MembersInjector(localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(FileDownloaderService instance) {
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }

  public static void injectLocalBroadcastManager(FileDownloaderService instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
