/*
 * Fills the activity's injected fields from three providers. Two of them set fields of the base
 * activity through ThreeClicksBaseActivity_MembersInjector, and the third sets this activity's own
 * localRepository.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@SuppressWarnings("unused")
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  /**
   * Feeds the base activity's repository field, while activityLocalRepositoryProvider separately
   * feeds the subclass field.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<LocalRepository> activityLocalRepositoryProvider;

  public VideoPlayerActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> activityLocalRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.activityLocalRepositoryProvider = activityLocalRepositoryProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<VideoPlayerActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> activityLocalRepositoryProvider) {
    return new VideoPlayerActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, activityLocalRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, activityLocalRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.garlenor.threeclicks.activity.VideoPlayerActivity.localRepository")
  public static void injectLocalRepository(VideoPlayerActivity instance,
      LocalRepository localRepository) {
    // Writes the field directly, so localRepository must stay visible to this class.
    instance.localRepository = localRepository;
  }
}
