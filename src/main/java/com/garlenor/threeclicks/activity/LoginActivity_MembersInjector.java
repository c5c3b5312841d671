/*
 * Fills LoginActivity's injected fields from three providers. injectMembers first sets the two
 * fields declared on ThreeClicksBaseActivity through that class's injector, then sets the
 * activity's own localRepository.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
    "deprecation"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // There are two separate LocalRepository providers: this one feeds the base-class field, and the
  // second feeds the public field declared on LoginActivity.
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider2;

  public LoginActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<LoginActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new LoginActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  // Each provider's get() is called once per injection, and superclass fields are set before the
  // subclass field.
  @Override
  public void injectMembers(LoginActivity instance) {
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  // Writes the field directly, so the field must stay non-private. The annotation records the
  // exact field this method fills.
  @InjectedFieldSignature("com.garlenor.threeclicks.activity.LoginActivity.localRepository")
  public static void injectLocalRepository(LoginActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
