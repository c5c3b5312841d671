/*
 * Fills a ContactActivity's injected fields from three providers. The constructor and create only
 * store the providers, and nothing is fetched until injectMembers runs. injectMembers first fills
 * the two fields handled by ThreeClicksBaseActivity_MembersInjector, then the field reached as
 * ContactActivity.localRepository.
 */
package com.garlenor.threeclicks.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  // A second provider of the same type feeds the ContactActivity field, so base and subclass
  // fields get instances that are distinct or shared depending on the binding's scope.
  private final Provider<LocalRepository> localRepositoryProvider2;

  public ContactActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.localRepositoryProvider2 = localRepositoryProvider2;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<LocalRepository> localRepositoryProvider2) {
    return new ContactActivity_MembersInjector(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider2);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // Superclass members are set before the subclass's own, each from a single get call.
    ThreeClicksBaseActivity_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    ThreeClicksBaseActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLocalRepository(instance, localRepositoryProvider2.get());
  }

  // Static so a ready LocalRepository can be assigned without any provider.
  public static void injectLocalRepository(ContactActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
