/*
 * Fills FileDownloaderFragment's localRepository field from a Provider: injectMembers asks the
 * provider for a repository on each call and stores it through injectLocalRepository, which writes
 * the public field directly.
 */
package com.garlenor.threeclicks.fragment;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileDownloaderFragment_MembersInjector implements MembersInjector<FileDownloaderFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public FileDownloaderFragment_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<FileDownloaderFragment> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new FileDownloaderFragment_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(FileDownloaderFragment instance) {
    // The provider decides whether each call yields a new or a shared repository; this class keeps
    // no instance of its own.
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.fragment.FileDownloaderFragment.localRepository")
  public static void injectLocalRepository(FileDownloaderFragment instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
