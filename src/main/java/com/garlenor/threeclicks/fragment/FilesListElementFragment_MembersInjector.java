/*
 * Fills FilesListElementFragment's localRepository field from a Provider: injectMembers asks the
 * provider for a repository on each call and stores it through injectLocalRepository.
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
public final class FilesListElementFragment_MembersInjector implements MembersInjector<FilesListElementFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public FilesListElementFragment_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<FilesListElementFragment> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new FilesListElementFragment_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(FilesListElementFragment instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.fragment.FilesListElementFragment.localRepository")
  public static void injectLocalRepository(FilesListElementFragment instance,
      LocalRepository localRepository) {
    // The field is written directly, so localRepository must stay public and non-final for this
    // assignment to compile.
    instance.localRepository = localRepository;
  }
}
