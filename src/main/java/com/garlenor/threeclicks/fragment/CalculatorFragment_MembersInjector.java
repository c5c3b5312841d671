/*
 * Sets CalculatorFragment's localRepository field: injectMembers takes one LocalRepository from
 * the provider and assigns it through the static injectLocalRepository, so the field must stay
 * non-final and visible to this package.
 */
package com.garlenor.threeclicks.fragment;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorFragment_MembersInjector implements MembersInjector<CalculatorFragment> {
  // A provider rather than an instance, so each injection calls get() and the binding's scope
  // decides whether fragments share one repository.
  private final Provider<LocalRepository> localRepositoryProvider;

  public CalculatorFragment_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<CalculatorFragment> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new CalculatorFragment_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(CalculatorFragment instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.fragment.CalculatorFragment.localRepository")
  public static void injectLocalRepository(CalculatorFragment instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
