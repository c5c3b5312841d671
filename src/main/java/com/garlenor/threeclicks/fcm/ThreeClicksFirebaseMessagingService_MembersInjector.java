/*
 * Fills the service's localRepository field: injectMembers takes one LocalRepository from the
 * provider and assigns it through the static injectLocalRepository.
 */
package com.garlenor.threeclicks.fcm;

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
public final class ThreeClicksFirebaseMessagingService_MembersInjector implements MembersInjector<ThreeClicksFirebaseMessagingService> {
  // A provider rather than an instance, so get() runs on each injection and the binding's scope
  // decides whether instances are shared.
  private final Provider<LocalRepository> localRepositoryProvider;

  public ThreeClicksFirebaseMessagingService_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<ThreeClicksFirebaseMessagingService> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new ThreeClicksFirebaseMessagingService_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(ThreeClicksFirebaseMessagingService instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  // Assigns the field directly, so localRepository in the service must stay non-final and visible
  // to this package.
  @InjectedFieldSignature("com.garlenor.threeclicks.fcm.ThreeClicksFirebaseMessagingService.localRepository")
  public static void injectLocalRepository(ThreeClicksFirebaseMessagingService instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
