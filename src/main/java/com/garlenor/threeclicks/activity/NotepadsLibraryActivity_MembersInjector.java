/*
 * Fills the injected fields of a NotepadsLibraryActivity from three Dagger providers.
 * injectMembers first sets the localRepository and localBroadcastManager fields of
 * ThreeClicksBaseActivity through that class's injector. It then sets the activity's own
 * localRepository field from the second repository provider.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotepadsLibraryActivity_MembersInjector implements MembersInjector<NotepadsLibraryActivity> {
  // Two repository providers are held: the first serves the base class field and the second the
  // field that NotepadsLibraryActivity declares itself.
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider2;

  public NotepadsLibraryActivity_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  // Static factory that takes the providers in the same order as the constructor.
  public static MembersInjector<NotepadsLibraryActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new NotepadsLibraryActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  @Override
  public void injectMembers(NotepadsLibraryActivity instance) {
    // Each get() asks its provider for an instance at injection time, and the base class fields
    // are set before the subclass field.
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  // Writes the field directly, so NotepadsLibraryActivity.localRepository must be visible within
  // this package; the annotation records which field is set.
  @InjectedFieldSignature("com.garlenor.threeclicks.activity.NotepadsLibraryActivity.localRepository")
  public static void injectLocalRepository(NotepadsLibraryActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
