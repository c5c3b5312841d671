/*
 * Wires the app's whole object graph and acts as the injector that every entry point casts to.
 * Hilt_ThreeClicksApp.componentManager runs the constructor once per Application. The constructor
 * builds provider chains in dependency order: context and preferences, then encryption and the
 * local repository, then Moshi, OkHttp and Retrofit, then the file repository, the download use
 * cases and a map of worker factories keyed by class name. Only three providers outlive the
 * constructor as fields, and the inject methods hand those to each class's MembersInjector. As a
 * result, an entry point receives only the bindings routed to it here.
 */
package com.garlenor.threeclicks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ListenableWorker;

import com.garlenor.threeclicks.activity.AboutActivity;
import com.garlenor.threeclicks.activity.AboutActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.AboutActivity_MembersInjector;
import com.garlenor.threeclicks.activity.BrowserActivity;
import com.garlenor.threeclicks.activity.BrowserActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.ContactActivity;
import com.garlenor.threeclicks.activity.ContactActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.ContactActivity_MembersInjector;
import com.garlenor.threeclicks.activity.GalleryActivity;
import com.garlenor.threeclicks.activity.GalleryActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.HelpActivity;
import com.garlenor.threeclicks.activity.HelpActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.HelpActivity_MembersInjector;
import com.garlenor.threeclicks.activity.InternalSplashScreenActivity;
import com.garlenor.threeclicks.activity.InternalSplashScreenActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.LiveSearchElementActivity;
import com.garlenor.threeclicks.activity.LiveSearchElementActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.LiveSearchListActivity;
import com.garlenor.threeclicks.activity.LiveSearchListActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.LoginActivity;
import com.garlenor.threeclicks.activity.LoginActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.LoginActivity_MembersInjector;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.activity.MainActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity_MembersInjector;
import com.garlenor.threeclicks.activity.OfflineAvailabilityActivity;
import com.garlenor.threeclicks.activity.OfflineAvailabilityActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.OfflineAvailabilityActivity_MembersInjector;
import com.garlenor.threeclicks.activity.PDFPreviewActivity;
import com.garlenor.threeclicks.activity.PDFPreviewActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.PDFViewActivity;
import com.garlenor.threeclicks.activity.PDFViewActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.SearchResultsActivity;
import com.garlenor.threeclicks.activity.SearchResultsActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.SettingsActivity;
import com.garlenor.threeclicks.activity.SettingsActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.SettingsActivity_MembersInjector;
import com.garlenor.threeclicks.activity.ShareOpinionActivity;
import com.garlenor.threeclicks.activity.ShareOpinionActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.ShareOpinionActivity_MembersInjector;
import com.garlenor.threeclicks.activity.SplashScreenActivity;
import com.garlenor.threeclicks.activity.SplashScreenActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.SplashScreenActivity_MembersInjector;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivity;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivityWithActionBar;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivityWithActionBar_GeneratedInjector;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.ThreeClicksBaseActivity_MembersInjector;
import com.garlenor.threeclicks.activity.VideoPlayerActivity;
import com.garlenor.threeclicks.activity.VideoPlayerActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.VideoPlayerActivity_MembersInjector;
import com.garlenor.threeclicks.activity.base.ThreeClicksSyncBaseActivity;
import com.garlenor.threeclicks.activity.base.ThreeClicksSyncBaseActivity_GeneratedInjector;
import com.garlenor.threeclicks.activity.base.ThreeClicksSyncBaseActivity_MembersInjector;
import com.garlenor.threeclicks.fcm.ThreeClicksFirebaseMessagingService;
import com.garlenor.threeclicks.fcm.ThreeClicksFirebaseMessagingService_GeneratedInjector;
import com.garlenor.threeclicks.fcm.ThreeClicksFirebaseMessagingService_MembersInjector;
import com.garlenor.threeclicks.fragment.CalculatorFragment;
import com.garlenor.threeclicks.fragment.CalculatorFragment_GeneratedInjector;
import com.garlenor.threeclicks.fragment.CalculatorFragment_MembersInjector;
import com.garlenor.threeclicks.fragment.FileDownloaderFragment;
import com.garlenor.threeclicks.fragment.FileDownloaderFragment_GeneratedInjector;
import com.garlenor.threeclicks.fragment.FileDownloaderFragment_MembersInjector;
import com.garlenor.threeclicks.fragment.FilesListElementFragment;
import com.garlenor.threeclicks.fragment.FilesListElementFragment_GeneratedInjector;
import com.garlenor.threeclicks.fragment.FilesListElementFragment_MembersInjector;
import com.garlenor.threeclicks.infrastructure.FileMemoryDataSource_Factory;
import com.garlenor.threeclicks.infrastructure.FileRepository;
import com.garlenor.threeclicks.infrastructure.FileRepository_Factory;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.injection.AppModule;
import com.garlenor.threeclicks.injection.AppModule_ProvideEncryptedSharedPreferencesFactory;
import com.garlenor.threeclicks.injection.AppModule_ProvideLocalBroadcastManagerFactory;
import com.garlenor.threeclicks.injection.AppModule_ProvideLocalRepositoryFactory;
import com.garlenor.threeclicks.injection.AppModule_ResourcesFactory;
import com.garlenor.threeclicks.injection.NetworkModule;
import com.garlenor.threeclicks.injection.NetworkModule_ApiErrorConverterFactory;
import com.garlenor.threeclicks.injection.NetworkModule_BaseUrlFactory;
import com.garlenor.threeclicks.injection.NetworkModule_CallAdapterFactoryFactory;
import com.garlenor.threeclicks.injection.NetworkModule_ConverterFactoryFactory;
import com.garlenor.threeclicks.injection.NetworkModule_HttpLoggingInterceptorFactory;
import com.garlenor.threeclicks.injection.NetworkModule_MoshiFactory;
import com.garlenor.threeclicks.injection.NetworkModule_NetworkErrorMapperFactory;
import com.garlenor.threeclicks.injection.NetworkModule_RetrofitFactory;
import com.garlenor.threeclicks.injection.OkHttpConfigModule;
import com.garlenor.threeclicks.injection.OkHttpConfigModule_OkHttpClientFactory;
import com.garlenor.threeclicks.injection.RetrofitServiceModule;
import com.garlenor.threeclicks.injection.RetrofitServiceModule_FileApiFactory;
import com.garlenor.threeclicks.network.retrofit.FileNetworkDataSource_Factory;
import com.garlenor.threeclicks.sync.DiffSyncService;
import com.garlenor.threeclicks.sync.DiffSyncService_GeneratedInjector;
import com.garlenor.threeclicks.sync.DiffSyncService_MembersInjector;
import com.garlenor.threeclicks.sync.SyncService;
import com.garlenor.threeclicks.sync.SyncService_GeneratedInjector;
import com.garlenor.threeclicks.sync.SyncService_MembersInjector;
import com.garlenor.threeclicks.sync.download.CouldDoBackgroundJobUseCase;
import com.garlenor.threeclicks.sync.download.CouldDoBackgroundJobUseCase_Factory;
import com.garlenor.threeclicks.sync.download.DownloadAPKWorker_AssistedFactory_Impl;
import com.garlenor.threeclicks.sync.download.DownloadAPKWorker_Factory;
import com.garlenor.threeclicks.sync.download.DownloadFileUseCase_Factory;
import com.garlenor.threeclicks.sync.download.DownloadFileWorker_AssistedFactory_Impl;
import com.garlenor.threeclicks.sync.download.DownloadFileWorker_Factory;
import com.garlenor.threeclicks.sync.download.DownloadImageUseCase_Factory;
import com.garlenor.threeclicks.sync.download.DownloadImageWorker_AssistedFactory_Impl;
import com.garlenor.threeclicks.sync.download.DownloadImageWorker_Factory;
import com.garlenor.threeclicks.sync.download.DownloadPageUseCase_Factory;
import com.garlenor.threeclicks.sync.download.DownloadPageWorker_AssistedFactory_Impl;
import com.garlenor.threeclicks.sync.download.DownloadPageWorker_Factory;
import com.garlenor.threeclicks.sync.download.DownloadVideoUseCase;
import com.garlenor.threeclicks.sync.download.DownloadVideoUseCase_Factory;
import com.garlenor.threeclicks.sync.download.DownloadVideoWorker_AssistedFactory_Impl;
import com.garlenor.threeclicks.sync.download.DownloadVideoWorker_Factory;
import com.garlenor.threeclicks.utils.FileDownloaderService;
import com.garlenor.threeclicks.utils.FileDownloaderService_GeneratedInjector;
import com.garlenor.threeclicks.utils.FileDownloaderService_MembersInjector;
import com.garlenor.threeclicks.utils.security.EncryptionService;
import com.garlenor.threeclicks.utils.security.KeyStoreWrapper;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The app's one component, written by hand in place of Hilt's generated ones: it builds every
 * binding of AppModule, NetworkModule, OkHttpConfigModule, RetrofitServiceModule and the worker
 * modules from their factories, and injects each entry point of the tree. @Singleton bindings
 * are held once; the others are built on each request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreeClicksApp_Component implements GeneratedComponentManager<Object>,
    ThreeClicksApp_GeneratedInjector,
    ThreeClicksBaseActivity_GeneratedInjector,
    ThreeClicksBaseActivityWithActionBar_GeneratedInjector,
    SplashScreenActivity_GeneratedInjector,
    AboutActivity_GeneratedInjector,
    BrowserActivity_GeneratedInjector,
    ContactActivity_GeneratedInjector,
    GalleryActivity_GeneratedInjector,
    HelpActivity_GeneratedInjector,
    InternalSplashScreenActivity_GeneratedInjector,
    LiveSearchElementActivity_GeneratedInjector,
    LiveSearchListActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    NotepadsLibraryActivity_GeneratedInjector,
    OfflineAvailabilityActivity_GeneratedInjector,
    PDFPreviewActivity_GeneratedInjector,
    PDFViewActivity_GeneratedInjector,
    SearchResultsActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector,
    ShareOpinionActivity_GeneratedInjector,
    VideoPlayerActivity_GeneratedInjector,
    ThreeClicksSyncBaseActivity_GeneratedInjector,
    CalculatorFragment_GeneratedInjector,
    FileDownloaderFragment_GeneratedInjector,
    FilesListElementFragment_GeneratedInjector,
    ThreeClicksFirebaseMessagingService_GeneratedInjector,
    DiffSyncService_GeneratedInjector,
    SyncService_GeneratedInjector,
    FileDownloaderService_GeneratedInjector {

  // Used by nearly every inject method and by the worker graph. The provider is not wrapped in
  // DoubleCheck, so each get() runs AppModule's provideLocalRepository again, always with the same
  // memoized preferences and encryption service as inputs.
  private final Provider<LocalRepository> localRepositoryProvider;

  // Given to the activity base class and to FileDownloaderService; each get() asks AppModule for a
  // LocalBroadcastManager over the application context.
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  // Read only by injectThreeClicksApp, which passes the resulting HiltWorkerFactory to
  // ThreeClicksApp for its WorkManager configuration.
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  // Called once, with the Application itself, so contextProvider always yields the application
  // context and no binding here can hold an Activity. A provider has to exist before any provider
  // that takes it, and that fixes the order of the statements below. Creating providers builds
  // nothing yet, because each binding is produced only on a get() call.
  ThreeClicksApp_Component(Application application) {
    // One module instance serves every AppModule binding and one serves every NetworkModule
    // binding, so any state a module keeps is shared across the graph.
    AppModule appModule = new AppModule();
    NetworkModule networkModule = new NetworkModule();
    // InstanceFactory returns the same application object on every get().
    Provider<Context> contextProvider = InstanceFactory.<Context>create(application);
    // The lambda uses application directly rather than contextProvider. DoubleCheck runs it on the
    // first get() only and returns that SharedPreferences from then on. The plain preferences, the
    // encryption service and the local repository therefore all see one instance.
    Provider<SharedPreferences> sharedPreferencesProvider = DoubleCheck.provider(() -> appModule.provideSharedPreferences(application));
    // The encrypted preferences are likewise built once, on first use, from the application
    // context, and the same object is returned afterwards.
    Provider<SharedPreferences> encryptedSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideEncryptedSharedPreferencesFactory.create(appModule, contextProvider));
    // KeyStoreWrapper is created on first use and then reused, so EncryptionService always works
    // with a single wrapper.
    Provider<KeyStoreWrapper> keyStoreWrapperProvider = DoubleCheck.provider(KeyStoreWrapper::new);
    // Both inputs are memoized, so the first get() builds EncryptionService from the same
    // preferences and key store wrapper that any later consumer sees. The line must stay below the
    // two providers, because the lambda refers to those local variables.
    Provider<EncryptionService> encryptionServiceProvider = DoubleCheck.provider(() -> new EncryptionService(sharedPreferencesProvider.get(), keyStoreWrapperProvider.get()));
    // Takes the plain preferences, the encrypted preferences and the encryption service, in the
    // order AppModule_ProvideLocalRepositoryFactory.create expects.
    this.localRepositoryProvider = AppModule_ProvideLocalRepositoryFactory.create(appModule, sharedPreferencesProvider, encryptedSharedPreferencesProvider, encryptionServiceProvider);
    this.localBroadcastManagerProvider = AppModule_ProvideLocalBroadcastManagerFactory.create(appModule, contextProvider);

    // Resources come from the application context and feed only the base URL binding below, which
    // takes Resources as its sole input besides the module.
    Provider<Resources> resourcesProvider = AppModule_ResourcesFactory.create(appModule, contextProvider);
    // Moshi feeds only the converter factory. That factory serves both Retrofit and the API error
    // converter, so response bodies and error bodies go through converters from the same source.
    Provider<com.squareup.moshi.Moshi> moshiProvider = NetworkModule_MoshiFactory.create(networkModule);
    Provider<retrofit2.Converter.Factory> converterFactoryProvider = NetworkModule_ConverterFactoryFactory.create(networkModule, moshiProvider);
    // The call adapter factory is nested three deep. The API error converter uses the converter
    // factory, the network error mapper uses that converter, and the call adapter factory uses the
    // mapper. That makes the call adapter factory the mapper's only consumer in this graph.
    Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider = NetworkModule_CallAdapterFactoryFactory.create(networkModule,
      NetworkModule_NetworkErrorMapperFactory.create(networkModule, NetworkModule_ApiErrorConverterFactory.create(networkModule, converterFactoryProvider)));
    // The OkHttp client comes from its own OkHttpConfigModule instance and takes NetworkModule's
    // logging interceptor; it is passed to Retrofit below and nowhere else.
    Provider<okhttp3.OkHttpClient> okHttpClientProvider = OkHttpConfigModule_OkHttpClientFactory.create(new OkHttpConfigModule(),
      NetworkModule_HttpLoggingInterceptorFactory.create(networkModule));
    // Retrofit combines the base URL, the call adapter factory, the converter factory and the
    // client. None of these network providers is wrapped in DoubleCheck. Whether a get() returns a
    // fresh Retrofit therefore depends on the factories and module methods, not on this component.
    Provider<retrofit2.Retrofit> retrofitProvider = NetworkModule_RetrofitFactory.create(networkModule,
      NetworkModule_BaseUrlFactory.create(networkModule, resourcesProvider), callAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
    // FileRepository gets a memory data source and a network data source. The network source is
    // built on the FileApi that RetrofitServiceModule creates from Retrofit. Every download use
    // case below reads through this one provider.
    Provider<FileRepository> fileRepositoryProvider = FileRepository_Factory.create(FileMemoryDataSource_Factory.create(),
      FileNetworkDataSource_Factory.create(RetrofitServiceModule_FileApiFactory.create(new RetrofitServiceModule(), retrofitProvider)));
    // Built from the local repository alone; every worker below receives it as its first
    // dependency.
    Provider<CouldDoBackgroundJobUseCase> couldDoBackgroundJobProvider = CouldDoBackgroundJobUseCase_Factory.create(localRepositoryProvider);
    // Held in a variable because two workers take it: DownloadAPKWorker and DownloadVideoWorker.
    Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider = DownloadVideoUseCase_Factory.create(fileRepositoryProvider);

    // Each key must equal a worker's fully qualified class name, because HiltWorkerFactory looks
    // up a factory by the class name WorkManager passes in. A name with no entry gets no factory
    // from HiltWorkerFactory, which leaves WorkManager to construct that worker on its own.
    Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories = new HashMap<>();
    // Package prefix for the keys. For example, DownloadFileWorker maps to
    // com.garlenor.threeclicks.sync.download.DownloadFileWorker, so renaming or moving a worker
    // requires the matching key to change here.
    String workers = "com.garlenor.threeclicks.sync.download.";
    // The raw Provider cast is needed because the assisted factory's provider type does not match
    // the map's wildcard value type. The APK worker takes the background-job check, the video
    // download use case and the local repository.
    workerFactories.put(workers + "DownloadAPKWorker", (Provider) DownloadAPKWorker_AssistedFactory_Impl.create(
      DownloadAPKWorker_Factory.create(couldDoBackgroundJobProvider, downloadVideoUseCaseProvider, localRepositoryProvider)));
    // The file, image and page workers each get a use case factory created inline over
    // fileRepositoryProvider. Apart from that repository and the background-job check, these three
    // workers share no provider.
    workerFactories.put(workers + "DownloadFileWorker", (Provider) DownloadFileWorker_AssistedFactory_Impl.create(
      DownloadFileWorker_Factory.create(couldDoBackgroundJobProvider, DownloadFileUseCase_Factory.create(fileRepositoryProvider))));
    workerFactories.put(workers + "DownloadImageWorker", (Provider) DownloadImageWorker_AssistedFactory_Impl.create(
      DownloadImageWorker_Factory.create(couldDoBackgroundJobProvider, DownloadImageUseCase_Factory.create(fileRepositoryProvider))));
    workerFactories.put(workers + "DownloadPageWorker", (Provider) DownloadPageWorker_AssistedFactory_Impl.create(
      DownloadPageWorker_Factory.create(couldDoBackgroundJobProvider, DownloadPageUseCase_Factory.create(fileRepositoryProvider))));
    // The video worker takes only the background-job check and the shared video use case, without
    // the local repository the APK worker also gets.
    workerFactories.put(workers + "DownloadVideoWorker", (Provider) DownloadVideoWorker_AssistedFactory_Impl.create(
      DownloadVideoWorker_Factory.create(couldDoBackgroundJobProvider, downloadVideoUseCaseProvider)));
    // The map must be complete before this line, since it is handed over here and nothing in the
    // component touches it again. Each get() asks WorkerFactoryModule for a HiltWorkerFactory over
    // this map.
    this.hiltWorkerFactoryProvider = WorkerFactoryModule_ProvideFactoryFactory.create(InstanceFactory.create(workerFactories));
  }

  @Override
  public Object generatedComponent() {
    // The component is its own injector. Hilt_ThreeClicksApp casts this return value to
    // ThreeClicksApp_GeneratedInjector, and that cast only works because the class implements
    // every injector interface listed above.
    return this;
  }

  @Override
  public void injectThreeClicksApp(ThreeClicksApp threeClicksApp) {
    // Fills ThreeClicksApp's localRepository and workerFactory. Hilt_ThreeClicksApp calls this
    // once, before the code after super.onCreate() in ThreeClicksApp.onCreate runs.
    ThreeClicksApp_MembersInjector.create(localRepositoryProvider, hiltWorkerFactoryProvider).injectMembers(threeClicksApp);
  }

  @Override
  public void injectThreeClicksBaseActivity(ThreeClicksBaseActivity threeClicksBaseActivity) {
    // Fills the two fields every base activity has, from the local repository and broadcast
    // manager providers. A new MembersInjector is created on each call.
    ThreeClicksBaseActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider).injectMembers(threeClicksBaseActivity);
  }

  @Override
  public void injectThreeClicksBaseActivityWithActionBar(ThreeClicksBaseActivityWithActionBar activity) {
    // Fills only the base class fields. An @Inject field declared in
    // ThreeClicksBaseActivityWithActionBar itself would stay null until it gets its own
    // MembersInjector call here.
    injectThreeClicksBaseActivity(activity);
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    // Uses the same three-provider pattern as AboutActivity: the base class's two providers, then
    // one more for a LocalRepository.
    SplashScreenActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(splashScreenActivity);
  }

  @Override
  public void injectAboutActivity(AboutActivity aboutActivity) {
    // The injector receives the base class's two providers and then the one for
    // AboutActivity.localRepository. The activity thus gets its own LocalRepository field besides
    // the base one, and the arguments must follow the order of the injector's create parameters.
    AboutActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(aboutActivity);
  }

  @Override
  public void injectBrowserActivity(BrowserActivity browserActivity) {
    // Like the other activities routed to injectThreeClicksBaseActivity, BrowserActivity receives
    // only the base class fields, so a new @Inject field on it needs a dedicated MembersInjector
    // call here.
    injectThreeClicksBaseActivity(browserActivity);
  }

  @Override
  public void injectContactActivity(ContactActivity contactActivity) {
    // The third provider fills ContactActivity.localRepository, which onCreate reads for the
    // contact e-mail, subject and phone.
    ContactActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(contactActivity);
  }

  @Override
  public void injectGalleryActivity(GalleryActivity galleryActivity) {
    injectThreeClicksBaseActivity(galleryActivity);
  }

  @Override
  public void injectHelpActivity(HelpActivity helpActivity) {
    // The third provider fills HelpActivity.localRepository, which onCreate reads for the help
    // text.
    HelpActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(helpActivity);
  }

  @Override
  public void injectInternalSplashScreenActivity(InternalSplashScreenActivity internalSplashScreenActivity) {
    injectThreeClicksBaseActivity(internalSplashScreenActivity);
  }

  @Override
  public void injectLiveSearchElementActivity(LiveSearchElementActivity liveSearchElementActivity) {
    injectThreeClicksBaseActivity(liveSearchElementActivity);
  }

  @Override
  public void injectLiveSearchListActivity(LiveSearchListActivity liveSearchListActivity) {
    injectThreeClicksBaseActivity(liveSearchListActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    LoginActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(loginActivity);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectThreeClicksBaseActivity(mainActivity);
  }

  @Override
  public void injectNotepadsLibraryActivity(NotepadsLibraryActivity notepadsLibraryActivity) {
    NotepadsLibraryActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(notepadsLibraryActivity);
  }

  @Override
  public void injectOfflineAvailabilityActivity(OfflineAvailabilityActivity offlineAvailabilityActivity) {
    OfflineAvailabilityActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(offlineAvailabilityActivity);
  }

  @Override
  public void injectPDFPreviewActivity(PDFPreviewActivity pdfPreviewActivity) {
    injectThreeClicksBaseActivity(pdfPreviewActivity);
  }

  @Override
  public void injectPDFViewActivity(PDFViewActivity pdfViewActivity) {
    injectThreeClicksBaseActivity(pdfViewActivity);
  }

  @Override
  public void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity) {
    injectThreeClicksBaseActivity(searchResultsActivity);
  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {
    // SettingsActivity's injector takes a fourth provider, again localRepositoryProvider; every
    // LocalRepository slot here is fed from the same binding.
    SettingsActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider, localRepositoryProvider).injectMembers(settingsActivity);
  }

  @Override
  public void injectShareOpinionActivity(ShareOpinionActivity shareOpinionActivity) {
    ShareOpinionActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(shareOpinionActivity);
  }

  @Override
  public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    VideoPlayerActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(videoPlayerActivity);
  }

  @Override
  public void injectThreeClicksSyncBaseActivity(ThreeClicksSyncBaseActivity threeClicksSyncBaseActivity) {
    // ThreeClicksSyncBaseActivity uses its own injector rather than the base one, with the base
    // class's two providers followed by the local repository.
    ThreeClicksSyncBaseActivity_MembersInjector.create(localRepositoryProvider, localBroadcastManagerProvider, localRepositoryProvider).injectMembers(threeClicksSyncBaseActivity);
  }

  @Override
  public void injectCalculatorFragment(CalculatorFragment calculatorFragment) {
    // Fragments are injected through this same component, and each fragment here receives only the
    // local repository.
    CalculatorFragment_MembersInjector.create(localRepositoryProvider).injectMembers(calculatorFragment);
  }

  @Override
  public void injectFileDownloaderFragment(FileDownloaderFragment fileDownloaderFragment) {
    FileDownloaderFragment_MembersInjector.create(localRepositoryProvider).injectMembers(fileDownloaderFragment);
  }

  @Override
  public void injectFilesListElementFragment(FilesListElementFragment filesListElementFragment) {
    FilesListElementFragment_MembersInjector.create(localRepositoryProvider).injectMembers(filesListElementFragment);
  }

  @Override
  public void injectThreeClicksFirebaseMessagingService(ThreeClicksFirebaseMessagingService threeClicksFirebaseMessagingService) {
    // The messaging service, like the sync services below, receives only the local repository.
    ThreeClicksFirebaseMessagingService_MembersInjector.create(localRepositoryProvider).injectMembers(threeClicksFirebaseMessagingService);
  }

  @Override
  public void injectDiffSyncService(DiffSyncService diffSyncService) {
    DiffSyncService_MembersInjector.create(localRepositoryProvider).injectMembers(diffSyncService);
  }

  @Override
  public void injectSyncService(SyncService syncService) {
    SyncService_MembersInjector.create(localRepositoryProvider).injectMembers(syncService);
  }

  @Override
  public void injectFileDownloaderService(FileDownloaderService fileDownloaderService) {
    // FileDownloaderService is the only entry point that gets the broadcast manager without the
    // local repository.
    FileDownloaderService_MembersInjector.create(localBroadcastManagerProvider).injectMembers(fileDownloaderService);
  }
}
