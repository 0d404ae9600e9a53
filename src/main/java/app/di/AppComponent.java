/*
 * Wires the app's dependency graph by hand, in the style Dagger generates: the constructor creates
 * one javax.inject Provider per dependency, most wrapped in DoubleCheck so the first get() builds
 * an instance that every later get() returns. Data flows from the context and modules into
 * networking (OkHttp, Moshi, Retrofit) and the Room database, then into API services and DAOs,
 * then repositories, managers and paging factories, and last into view models and AuthUtil. Each
 * factory captures the provider objects it is handed, so fields are assigned in dependency order.
 * The inject methods and accessors then draw on these providers.
 */
package app.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import android.content.Context;

import java.util.Objects;

import life.ongo.android.app.downloads.OGSessionDownloadManager;
import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.managers.OGPaymentManager;
import life.ongo.android.app.managers.OGSessionManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGCommunityRepository;
import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.repositories.OGHomeRepository;
import life.ongo.android.app.repositories.OGProfileRepository;
import life.ongo.android.app.repositories.OGResourceFileRepository;
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.room.OGDatabase;
import life.ongo.android.app.utils.AuthUtil;
import life.ongo.android.app.utils.OGConditionUtil;
import life.ongo.android.app.utils.file.OGFileUtil;
import life.ongo.android.app.utils.support.OGSupportUtil;
import life.ongo.android.app.viewmodels.CommunityViewModel;
import life.ongo.android.app.viewmodels.HomeViewModel;
import life.ongo.android.app.viewmodels.LibraryViewModel;
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel;
import life.ongo.android.app.viewmodels.ProfileViewModel;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;
import app.dao.track.LocationDataPointDao;
import app.dao.track.RunWorkoutDataDao;
import app.dao.track.SessionCompleteDao;
import app.dao.track.SessionDao;
import app.dao.track.TrackVariableDao;
import app.dao.track.DownloadDao;
import app.downloads.SessionDownloadDataSource;
import app.downloads.OGSessionDownloadManagerProvider;
import app.file.FileStore;
import app.file.FileStoreFactory;
import app.file.FileUtil;
import app.file.FileUtilFactory;
import app.manager.CommunityManagerFactory;
import app.manager.PaymentManagerFactory;
import app.manager.ReviewPrompter;
import app.manager.ReviewHelperFactory;
import app.manager.SessionManagerFactory;
import app.manager.SyncManagerFactory;
import app.network.api.AuthApi;
import app.network.api.CatalogApi;
import app.network.api.CommunityService;
import app.network.api.HealthDataService;
import app.network.api.HomeService;
import app.network.api.ProfileApi;
import app.network.api.ResourceFileApi;
import app.network.api.SessionApi;
import app.network.api.SubscriptionApi;
import app.network.api.SyncApi;
import app.network.api.SystemUploadService;
import app.network.api.WorkoutDataService;
import app.prefs.Settings;
import app.prefs.SettingsFactory;
import app.repositories.factory.CatalogRepositoryFactory;
import app.repositories.factory.CommunityRepositoryFactory;
import app.repositories.factory.HealthDataRepositoryFactory;
import app.repositories.factory.HomeRepositoryFactory;
import app.repositories.factory.ProfileRepositoryFactory;
import app.repositories.factory.ResourceFileRepositoryFactory;
import app.repositories.factory.SessionDataRepositoryFactory;
import app.repositories.factory.TrackVariableRepositoryFactory;
import app.support.ActivityHelper;
import app.support.SupportUtilFactory;
import app.format.AuthUtilProvider;
import app.format.ConditionUtilProvider;
import app.format.FileSerializerHolder;
import app.format.FileSerializerHolderProvider;
import app.community.search.CommunitySearchViewModel;
import app.community.search.CommunityPresenterFactory;
import app.community.search.CommunityViewModelFactory;
import app.community.search.HomeViewModelFactory;
import app.community.search.LibraryViewModelFactory;
import app.community.search.MaintenanceModeViewModelFactory;
import app.community.search.MeasurementsInputViewModelFactory;
import app.community.search.PaywallViewModel;
import app.community.search.PaywallViewModelFactory;
import app.community.search.ProfileViewModelFactory;
import app.community.search.SessionSummaryViewModelFactory;
import app.community.search.SessionBundleViewModel;
import app.community.search.SessionBundleViewModelFactory;
import app.community.paging.CommunityFeedFactory;
import app.community.paging.CommunityFeedFactoryProvider;
import app.community.paging.CommunityPostDetailFactory;
import app.community.paging.CommunityPostDetailFactoryProvider;
import app.community.paging.CommunityQuestionDetailFactory;
import app.community.paging.CommunityQuestionDetailFactoryProvider;
import app.community.paging.CommunitySearchFactory;
import app.community.paging.CommunitySearchFactoryProvider;
import app.home.paging.HomeNotificationFactory;
import app.home.paging.HomeNotificationFactoryProvider;
import app.library.paging.LibraryAllFactory;
import app.library.paging.LibraryAllFactoryProvider;
import app.library.paging.LibraryFilteredFactory;
import app.library.paging.LibraryFilteredFactoryProvider;
import app.profile.paging.ProfileTimelineDataSourceFactory;
import app.profile.paging.ProfileTimelineDataSourceFactoryProvider;

public final class AppComponent implements ComponentMarker {
  /**
   * Holds the AndroidModule argument; later factories read this field, not the parameter, so both
   * refer to the same object.
   */
  public final AndroidModule appModule;

  public final Context context;

  /**
   * Memoized, so every consumer given this provider reads one shared Settings instance.
   */
  public Provider<Settings> settingsProvider;

  public Provider<Context> contextProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds the Moshi instance; it is shared by the converter factory, the sync manager, the
   * community manager and the session data repository.
   */
  public Provider<Moshi> gsonProvider;

  public Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<AuthApi> authServiceProvider;

  /**
   * One OGDatabase per component; every DAO provider in this class is built from this provider, so
   * all DAOs share that database.
   */
  public Provider<OGDatabase> database;

  public Provider<SessionDao> sessionDaoProvider;

  public Provider<SyncApi> syncApiProvider;

  /**
   * Shared by AuthUtil, the session manager, the profile-delete worker and the SyncMigrator built
   * in getAppHelper, so they all see one sync manager.
   */
  public Provider<OGSyncManager> syncManager;

  public Provider<CommunityService> communityServiceProvider;

  public Provider<OGCommunityManager> communityManager;

  public Provider<OGFileUtil> fileUtil;

  public Provider<FileUtil> fileUtilProvider;

  public Provider<SubscriptionApi> subscriptionApiProvider;

  public Provider<OGPaymentManager> paymentManager;

  public Provider<OGCommunityRepository> communityRepository;

  public Provider<CommunityFeedFactory> communityFeedFactoryProvider;

  public Provider<CatalogApi> catalogApiProvider;

  public Provider<OGCatalogRepository> catalogRepository;

  public Provider<LibraryAllFactory> libraryAllFactoryProvider;

  public Provider<DownloadDao> downloadDao;

  public Provider<FileStore> fileStoreProvider;

  public Provider<ExoDatabaseProvider> databaseProvider;

  /**
   * One memoized cache instance, read both by the DownloadManager factory and by getAppHelper.
   */
  public Provider<SimpleCache> downloadCacheProvider;

  public Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider;

  public Provider<DownloadManager> downloadManagerProvider;

  public Provider<OGSessionDownloadManager> sessionDownloadManager;

  public Provider<SessionDownloadDataSource> sessionDownloadDataSource;

  public Provider<LibraryFilteredFactory> libraryFilteredFactory;

  public Provider<SessionCompleteDao> sessionCompleteDao;

  public Provider<SessionApi> sessionApiProvider;

  public Provider<SessionDataRepository> sessionDataRepository;

  public Provider<LibraryViewModel> libraryViewModel;

  public Provider<HomeService> homeServiceProvider;

  public Provider<OGHomeRepository> homeRepository;

  public Provider<HomeNotificationFactory> homeNotificationFactory;

  public Provider<HomeViewModel> homeViewModel;

  public Provider<ProfileApi> profileApiProvider;

  public Provider<OGProfileRepository> profileRepository;

  public Provider<ProfileTimelineDataSourceFactory> profileTimelineDataSourceFactory;

  public Provider<ProfileViewModel> profileViewModel;

  /**
   * Its provider takes ten dependencies, including three view models, so it can only be built
   * after all of them.
   */
  public Provider<AuthUtil> authUtil;

  public Provider<TrackVariableDao> trackVariableDao;

  public Provider<OGTrackVariableRepository> trackVariableRepository;

  /**
   * Not memoized: this is the same unscoped ConditionUtilProvider object that
   * SessionManagerFactory receives.
   */
  public Provider<OGConditionUtil> conditionUtil;

  public Provider<OGSessionManager> sessionManager;

  public Provider<SessionBundleViewModel> sessionBundleViewModel;

  public Provider<SystemUploadService> systemUploadServiceProvider;

  public Provider<MaintenanceModeViewModel> maintenanceModeViewModel;

  public Provider<FileSerializerHolder> fileSerializerHolderProvider;

  public Provider<HealthDataService> healthDataServiceProvider;

  public Provider<ResourceFileApi> resourceFileApiProvider;

  public Provider<OGResourceFileRepository> resourceFileRepository;

  public Provider<OGHealthDataRepository> healthDataRepository;

  public Provider<SessionSummaryViewModel> sessionSummaryViewModel;

  public Provider<ReviewPrompter> reviewPrompter;

  public Provider<MeasurementsInputViewModel> measurementsInputViewModel;

  public Provider<CommunityPostDetailFactory> communityPostDetailFactory;

  public Provider<CommunityQuestionDetailFactory> communityQuestionDetailFactory;

  public Provider<CommunityViewModel> communityViewModel;

  /**
   * Not memoized; ActivityHelper's factory wraps this same provider object.
   */
  public Provider<OGSupportUtil> supportUtil;

  public Provider<ActivityHelper> activityHelper;

  public Provider<CommunitySearchFactory> communitySearchFactory;

  public Provider<CommunitySearchViewModel> communitySearchViewModel;

  public Provider<WorkoutDataService> workoutDataServiceProvider;

  public Provider<RunWorkoutDataDao> runWorkoutDataDao;

  public Provider<LocationDataPointDao> locationDataPointDao;

  public Provider<PaywallViewModel> paywallViewModel;

  public Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  /**
   * Fields start null, so if a line were moved above the assignment of a provider it reads, that
   * factory would capture null instead of the provider.
   */
  public AppComponent(
      NetworkModule networkModuleParam,
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      LocationModule locationModuleParam,
      AndroidModule androidModule,
      Context contextParam) {
    this.appModule = androidModule;
    this.context = contextParam;
    // Unscoped settings factory, handed directly to some consumers below
    SettingsFactory settingsFactory = SettingsFactory.Holder.instance;
    // Built before the context check; it takes only the module and the shared SettingsFactory
    // holder, not the context.
    this.settingsProvider = DoubleCheck.provider(new PrefsUtilFactory(androidModule, settingsFactory));
    // A null context fails here with a NullPointerException carrying this message, before any
    // factory can capture a provider for it.
    Objects.requireNonNull(contextParam, "instance cannot be null");
    // InstanceFactory returns the same context on every get(), so it needs no DoubleCheck wrap.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(networkModuleParam, contextProvider));
    this.gsonProvider = DoubleCheck.provider(new MoshiFactory(networkModuleParam));
    this.moshiConverterFactoryProvider =
        DoubleCheck.provider(new MoshiConverterFactoryFactory(networkModuleParam, gsonProvider));
    // Combines the OkHttp client, the Moshi converter and settings; every API service provider
    // below receives this one memoized Retrofit provider.
    this.retrofitProvider =
        DoubleCheck.provider(
            new RetrofitFactory(
                networkModuleParam, okHttpClientProvider, moshiConverterFactoryProvider, settingsProvider));
    // AuthServiceProvider calls Retrofit.create on each get(); the DoubleCheck wrap keeps one
    // AuthApi proxy for the component.
    this.authServiceProvider = DoubleCheck.provider(new AuthServiceProvider(appModuleParam, retrofitProvider));
    this.database = DoubleCheck.provider(new DatabaseFactory(databaseModuleParam, contextProvider));
    // Each DAO factory takes the shared database provider, so this DAO comes from the same
    // OGDatabase as the others.
    this.sessionDaoProvider = DoubleCheck.provider(new FifthDaoFactory(databaseModuleParam, database));
    this.syncApiProvider = DoubleCheck.provider(new SyncServiceFactory(appModuleParam, retrofitProvider));
    // Needs the session DAO, the sync API and Moshi, so it follows all three.
    this.syncManager =
        DoubleCheck.provider(
            new SyncManagerFactory(
                sessionDaoProvider, syncApiProvider, gsonProvider));
    this.communityServiceProvider = DoubleCheck.provider(new CommunityServiceProvider(appModuleParam, retrofitProvider));
    this.communityManager = DoubleCheck.provider(new CommunityManagerFactory(gsonProvider, communityServiceProvider, settingsProvider));
    // This FileUtilFactory is the imported app.file class's shared holder; the next statement
    // spells out app.di.FileUtilFactory to reach the same-named class in this package.
    this.fileUtil = DoubleCheck.provider(FileUtilFactory.Holder.instance);
    this.fileUtilProvider = DoubleCheck.provider(new app.di.FileUtilFactory(appModule, fileUtil));
    this.subscriptionApiProvider = DoubleCheck.provider(new SubscriptionServiceFactory(appModuleParam, retrofitProvider));
    // Takes the wrapped FileUtil, not the raw OGFileUtil provider, together with the subscription
    // API and the context.
    this.paymentManager =
        DoubleCheck.provider(new PaymentManagerFactory(contextProvider, fileUtilProvider, subscriptionApiProvider));
    // One community repository, read by the feed, post-detail, question-detail and search
    // factories and by both community view models.
    this.communityRepository = DoubleCheck.provider(CommunityRepositoryFactory.create(communityServiceProvider));
    this.communityFeedFactoryProvider =
        DoubleCheck.provider(CommunityFeedFactoryProvider.create(communityRepository));
    this.catalogApiProvider = DoubleCheck.provider(new CatalogServiceProvider(appModuleParam, retrofitProvider));
    this.catalogRepository = DoubleCheck.provider(CatalogRepositoryFactory.create(catalogApiProvider));
    this.libraryAllFactoryProvider = DoubleCheck.provider(LibraryAllFactoryProvider.create(catalogRepository));
    this.downloadDao = DoubleCheck.provider(new FourthDaoFactory(databaseModuleParam, database));
    this.fileStoreProvider = DoubleCheck.provider(new FileStoreFactory(fileUtilProvider));
    // One ExoDatabaseProvider, passed to both the download cache and the DownloadManager so both
    // use the same database.
    this.databaseProvider =
        DoubleCheck.provider(new DatabaseProviderFactory(appModule, contextProvider));
    this.downloadCacheProvider =
        DoubleCheck.provider(
            new DownloadCacheFactory(appModule, contextProvider, databaseProvider));
    // UserAgentProvider builds a new DefaultHttpDataSourceFactory on each get(); the wrap keeps
    // one for the DownloadManager.
    this.dataSourceFactoryProvider = DoubleCheck.provider(new UserAgentProvider(appModule, contextProvider));
    // Built from the same database provider, cache and HTTP source factory memoized above, so it
    // needs all three assigned first.
    this.downloadManagerProvider =
        DoubleCheck.provider(
            new DownloadManagerFactory(
                appModule,
                contextProvider,
                databaseProvider,
                downloadCacheProvider,
                dataSourceFactoryProvider));
    // Joins the Room download DAO, the file store and ExoPlayer's DownloadManager into the app's
    // session download manager.
    this.sessionDownloadManager = DoubleCheck.provider(
        new OGSessionDownloadManagerProvider(downloadDao, fileStoreProvider, downloadManagerProvider)
    );
    // This data source is read by the filtered library factory, the library view model and
    // SessionManagerFactory, so it must precede all three.
    this.sessionDownloadDataSource = DoubleCheck.provider(
        new SessionDownloadManagerFactory(appModule, sessionDownloadManager)
    );
    this.libraryFilteredFactory = DoubleCheck.provider(
        LibraryFilteredFactoryProvider.create(catalogRepository, sessionDownloadDataSource)
    );
    this.sessionCompleteDao = DoubleCheck.provider(new ThirdDaoFactory(databaseModuleParam, database));
    this.sessionApiProvider = DoubleCheck.provider(new SessionDataServiceFactory(appModuleParam, retrofitProvider));
    // Reads catalogRepository, so it must follow the catalog block; it also needs the
    // completed-session DAO, the session API and Moshi.
    this.sessionDataRepository =
        DoubleCheck.provider(
            SessionDataRepositoryFactory.create(
                sessionCompleteDao, sessionApiProvider, catalogRepository, gsonProvider));
    // One LibraryViewModel per component; the same instance is later handed to AuthUtil through
    // its provider.
    this.libraryViewModel =
        DoubleCheck.provider(
            new LibraryViewModelFactory(
                libraryAllFactoryProvider,
                libraryFilteredFactory,
                sessionDownloadDataSource,
                sessionDataRepository,
                catalogRepository));
    this.homeServiceProvider = DoubleCheck.provider(new HomeServiceFactory(appModuleParam, retrofitProvider));
    this.homeRepository = DoubleCheck.provider(HomeRepositoryFactory.create(homeServiceProvider));
    this.homeNotificationFactory =
        DoubleCheck.provider(HomeNotificationFactoryProvider.create(homeRepository));
    this.homeViewModel =
        DoubleCheck.provider(new HomeViewModelFactory(homeNotificationFactory, homeRepository));
    this.profileApiProvider = DoubleCheck.provider(new ProfileServiceFactory(appModuleParam, retrofitProvider));
    this.profileRepository = DoubleCheck.provider(ProfileRepositoryFactory.create(profileApiProvider));
    this.profileTimelineDataSourceFactory =
        DoubleCheck.provider(
            ProfileTimelineDataSourceFactoryProvider.create(profileRepository));
    this.profileViewModel =
        DoubleCheck.provider(
            new ProfileViewModelFactory(profileRepository, profileTimelineDataSourceFactory));
    // Receives the raw settingsFactory rather than the memoized settingsProvider, along with the
    // library, home and profile view model providers.
    this.authUtil =
        DoubleCheck.provider(
            new AuthUtilProvider(
                authServiceProvider,
                sessionDaoProvider,
                syncManager,
                settingsFactory,
                communityManager,
                paymentManager,
                communityFeedFactoryProvider,
                libraryViewModel,
                homeViewModel,
                profileViewModel));
    this.trackVariableDao =
        DoubleCheck.provider(
            new SixthDaoFactory(databaseModuleParam, database));
    // Combines the track-variable DAO with the session DAO, both taken from the shared database.
    this.trackVariableRepository =
        DoubleCheck.provider(
            TrackVariableRepositoryFactory.create(
                trackVariableDao, sessionDaoProvider));
    // Unscoped: a new instance on every get()
    ConditionUtilProvider conditionUtilProvider = new ConditionUtilProvider(trackVariableRepository);
    // The field and SessionManagerFactory share this unmemoized provider, so a ConditionUtil
    // instance is not reused across get() calls.
    this.conditionUtil = conditionUtilProvider;
    // SessionManagerFactory is also stored without the DoubleCheck.provider wrapping used elsewhere.
    // sessionManager and SessionBundleViewModelFactory hold this same factory object.
    SessionManagerFactory sessionManagerFactory =
        new SessionManagerFactory(
            conditionUtilProvider,
            trackVariableRepository,
            catalogRepository,
            sessionDataRepository,
            syncManager,
            sessionDaoProvider,
            settingsProvider,
            sessionDownloadDataSource);
    this.sessionManager = sessionManagerFactory;
    // Only the view model is memoized here; sessionManagerFactory inside it stays unwrapped.
    this.sessionBundleViewModel =
        DoubleCheck.provider(
            new SessionBundleViewModelFactory(sessionManagerFactory));
    this.systemUploadServiceProvider =
        DoubleCheck.provider(
            new ExternalApiServiceFactory(appModuleParam, retrofitProvider));
    // Needs the system upload service and settings, so it follows both.
    this.maintenanceModeViewModel =
        DoubleCheck.provider(
            new MaintenanceModeViewModelFactory(
                systemUploadServiceProvider, settingsProvider));
    // Built on the shared file store, so it writes through the same FileStore as the download
    // manager.
    this.fileSerializerHolderProvider =
        DoubleCheck.provider(
            new FileSerializerHolderProvider(fileStoreProvider));
    this.healthDataServiceProvider =
        DoubleCheck.provider(
            new HealthDataServiceFactory(appModuleParam, retrofitProvider));
    this.resourceFileApiProvider =
        DoubleCheck.provider(
            new ResourceFileServiceFactory(appModuleParam, retrofitProvider));
    // Also takes the system upload service, which is why it comes after that provider.
    this.resourceFileRepository =
        DoubleCheck.provider(
            ResourceFileRepositoryFactory.create(
                resourceFileApiProvider, systemUploadServiceProvider));
    // Depends on the resource file repository built just above, so the two must stay in this
    // order.
    this.healthDataRepository =
        DoubleCheck.provider(
            HealthDataRepositoryFactory.create(
                healthDataServiceProvider, resourceFileRepository));
    // Reads both session data and health data repositories, shared with the library and
    // measurements view models.
    this.sessionSummaryViewModel =
        DoubleCheck.provider(
            new SessionSummaryViewModelFactory(
                sessionDataRepository, healthDataRepository));
    // Built from the context alone and memoized, so repeated reads share one ReviewPrompter.
    this.reviewPrompter =
        DoubleCheck.provider(
            new ReviewHelperFactory(contextProvider));
    this.measurementsInputViewModel =
        DoubleCheck.provider(
            new MeasurementsInputViewModelFactory(healthDataRepository));
    this.communityPostDetailFactory =
        DoubleCheck.provider(CommunityPostDetailFactoryProvider.create(communityRepository));
    this.communityQuestionDetailFactory =
        DoubleCheck.provider(
            CommunityQuestionDetailFactoryProvider.create(communityRepository));
    // Like AuthUtilProvider, receives the raw settingsFactory instead of the memoized
    // settingsProvider.
    this.communityViewModel =
        DoubleCheck.provider(
            new CommunityViewModelFactory(
                communityFeedFactoryProvider,
                communityPostDetailFactory,
                communityQuestionDetailFactory,
                communityRepository,
                settingsFactory));
    // Unscoped: a new instance on every get()
    SupportUtilFactory supportUtilFactory = new SupportUtilFactory(contextProvider);
    this.supportUtil = supportUtilFactory;
    // The fully named app.di.SupportUtilFactory is the same-named class in this package; it wraps
    // the unscoped support factory and memoizes the ActivityHelper it yields.
    this.activityHelper =
        DoubleCheck.provider(
            new app.di.SupportUtilFactory(appModule, supportUtilFactory));
    this.communitySearchFactory =
        DoubleCheck.provider(CommunitySearchFactoryProvider.create(communityRepository));
    this.communitySearchViewModel =
        DoubleCheck.provider(
            new CommunityPresenterFactory(
                communitySearchFactory, communityRepository));
    // In this class, this service and the two DAOs below are read only by
    // provideRunWorkoutDataRepository.
    this.workoutDataServiceProvider =
        DoubleCheck.provider(new DataWorkoutRunServiceFactory(appModuleParam, retrofitProvider));
    this.runWorkoutDataDao =
        DoubleCheck.provider(
            new SecondDaoFactory(databaseModuleParam, database));
    this.locationDataPointDao =
        DoubleCheck.provider(
            new FirstDaoFactory(databaseModuleParam, database));
    // Shares the single payment manager also used by AuthUtil and the subscription worker.
    this.paywallViewModel =
        DoubleCheck.provider(
            new PaywallViewModelFactory(paymentManager));
    this.fusedLocationClientProvider =
        DoubleCheck.provider(
            new FusedLocationClientFactory(
                locationModuleParam, contextProvider));
  }

  /**
   * Each get() returns the component-wide instance, so repeated injections hand out the same
   * AuthUtil and Settings.
   */
  public void inject(OnboardingLandingFragment fragment) {
    fragment.authUtil = authUtil.get();
    fragment.repository = settingsProvider.get();
  }

  /**
   * Fills the fragment with the memoized community manager and AuthUtil.
   */
  public void inject(life.ongo.android.app.fragments.account_setup.AccountSetupExperienceFragment fragment) {
    fragment.communityManager = communityManager.get();
    fragment.authenUtil = authUtil.get();
  }

  /**
   * WorkManager creates these workers itself, so their services are filled in here.
   */
  public void inject(life.ongo.android.app.workers.OGProcessSubscriptionWorker worker) {
    worker.subscriptionService = subscriptionApiProvider.get();
    worker.paymentManager = paymentManager.get();
    worker.authUtil = authUtil.get();
  }

  /**
   * The worker gets the same ProfileViewModel instance that AuthUtil was built with.
   */
  public void inject(life.ongo.android.app.workers.OGProfileItemDeleteWorker worker) {
    worker.syncManager = syncManager.get();
    worker.profileViewModel = profileViewModel.get();
  }

  /**
   * The shared services OGApplication holds; the migrator runs over the same DAOs and sync
   * manager as the rest of the graph.
   */
  public app.ongo.ui.AppHelper getAppHelper() {
    // Creates a new AppHelper and a new SyncMigrator on every call; all arguments come from
    // memoized providers, so repeated calls share the same underlying services.
    return new app.ongo.ui.AppHelper(
        settingsProvider.get(),
        authUtil.get(),
        new app.manager.SyncMigrator(
            sessionDaoProvider.get(), syncManager.get(), fileStoreProvider.get(), downloadDao.get()),
        communityManager.get(),
        sessionBundleViewModel.get(),
        downloadCacheProvider.get());
  }

  /**
   * Not memoized: every call builds a new repository, though each wraps the same service and DAO
   * instances.
   */
  public final OGRunWorkoutDataRepository provideRunWorkoutDataRepository() {
    return new OGRunWorkoutDataRepository(
        workoutDataServiceProvider.get(),
        runWorkoutDataDao.get(),
        locationDataPointDao.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and the application context, then builds the graph with them.
   */
  public static final class Builder {
    /**
     * Each field stays null until its setter is called.
     */
    private NetworkModule networkModule;
    private AppModule appModule;
    private DatabaseModule databaseModule;
    private LocationModule locationModule;
    private AndroidModule androidModule;
    private Context context;

    /**
     * Setters return this for chaining; calling one again replaces the earlier value.
     */
    public Builder networkModule(NetworkModule module) { this.networkModule = module; return this; }

    public Builder appModule(AppModule module) { this.appModule = module; return this; }

    public Builder databaseModule(DatabaseModule module) { this.databaseModule = module; return this; }

    public Builder locationModule(LocationModule module) { this.locationModule = module; return this; }

    public Builder androidModule(AndroidModule module) { this.androidModule = module; return this; }

    public Builder context(Context context) { this.context = context; return this; }

    /**
     * Passes every field as set, nulls included; the constructor checks only the context, throwing
     * a NullPointerException if it is missing.
     */
    public AppComponent build() {
      return new AppComponent(networkModule, appModule, databaseModule, locationModule, androidModule, context);
    }
  }
}
