/*
 * Fills ShareOpinionActivity's injected fields from three providers. The base activity's
 * repository and local broadcast manager are set first, then the activity's own localRepository
 * through the static injectLocalRepository, which can also be called alone.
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
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShareOpinionActivity_MembersInjector implements MembersInjector<ShareOpinionActivity> {
  // The two repository providers feed different fields, the base activity's and
  // ShareOpinionActivity's own, even though they share one type.
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider2;

  public ShareOpinionActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  // The arguments keep constructor order, which fixes which field each provider fills.
  public static MembersInjector<ShareOpinionActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new ShareOpinionActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  @Override
  public void injectMembers(ShareOpinionActivity instance) {
    // Fields are filled from the base class down, each with a fresh get call on every
    // injectMembers.
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.activity.ShareOpinionActivity.localRepository")
  public static void injectLocalRepository(ShareOpinionActivity instance,
      LocalRepository localRepository) {
    // Writes the field directly, without a null check, so it can set just this one field.
    instance.localRepository = localRepository;
  }
}
