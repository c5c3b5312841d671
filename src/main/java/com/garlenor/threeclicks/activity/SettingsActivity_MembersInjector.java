/*
 * Fills SettingsActivity's injected fields from four providers, one per field, writing them in
 * order from the base activity's fields down to SettingsActivity's own localRepository. The static
 * injectLocalRepository writes that last field directly and can be called on its own to set only
 * that field.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.activity.base.ThreeClicksSyncBaseActivity_MembersInjector;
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
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // There is one provider per injected field along the class chain, so the LocalRepository type
  // appears three times, once for each declaring class.
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider2;

  private final Provider<LocalRepository> localRepositoryProvider3;

  public SettingsActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2,
      Provider<LocalRepository> localRepositoryProvider3) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
    this.localRepositoryProvider3 = localRepositoryProvider3;
  }

  // A factory that takes the providers in the same order as the constructor; that order decides
  // which field each provider fills.
  public static MembersInjector<SettingsActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2,
      Provider<LocalRepository> localRepositoryProvider3) {
    return new SettingsActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2, localRepositoryProvider3);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get is called once per field on every injectMembers call, so whether the three repository
    // fields share one instance depends on how each provider is scoped.
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    ThreeClicksSyncBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider2.get());
    injectLocalRepository(instance, localRepositoryProvider3.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.activity.SettingsActivity.localRepository")
  public static void injectLocalRepository(SettingsActivity instance,
      LocalRepository localRepository) {
    // A plain field write with no null check; the field must be reachable from this package.
    instance.localRepository = localRepository;
  }
}
