package app.di;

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
import app.di.SessionDownloadManagerFactory;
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
import app.network.api.AuthService;
import app.network.api.CatalogService;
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
import app.util.FileSerializerHolderFactory;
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

/**
 * Hand-wired dependency graph. Each field is a provider built in the constructor from provider
 * fields assigned before it, so the order of assignments is a dependency order.
 */
public final class AppComponent implements ComponentMarker {
  public final AndroidModule appModule;

  public final Context context;

  public h.a.a<Settings> settingsProvider;

  public h.a.a<Context> contextProvider;

  public h.a.a<m.b0> okHttpClientProvider;

  public h.a.a<e.i.a.a0> gsonProvider;

  public h.a.a<p.b0.b.a> moshiConverterFactoryProvider;

  public h.a.a<p.w> retrofitProvider;

  public h.a.a<AuthService> authServiceProvider;

  public h.a.a<OGDatabase> database;

  public h.a.a<SessionDao> sessionDaoProvider;

  public h.a.a<SyncApi> syncApiProvider;

  public h.a.a<OGSyncManager> syncManager;

  public h.a.a<CommunityService> communityServiceProvider;

  public h.a.a<OGCommunityManager> communityManager;

  public h.a.a<OGFileUtil> fileUtil;

  public h.a.a<FileUtil> fileUtilProvider;

  public h.a.a<SubscriptionApi> subscriptionApiProvider;

  public h.a.a<OGPaymentManager> paymentManager;

  public h.a.a<OGCommunityRepository> communityRepository;

  public h.a.a<CommunityFeedFactory> communityFeedFactoryProvider;

  public h.a.a<CatalogService> catalogApiProvider;

  public h.a.a<OGCatalogRepository> catalogRepository;

  public h.a.a<LibraryAllFactory> libraryAllFactoryProvider;

  public h.a.a<DownloadDao> downloadDao;

  public h.a.a<FileStore> fileStoreProvider;

  public h.a.a<e.e.a.c.c1.b_2> databaseProvider;

  public h.a.a<e.e.a.c.o1.b0.u> downloadCacheProvider;

  public h.a.a<e.e.a.c.o1.s> dataSourceFactoryProvider;

  public h.a.a<e.e.a.c.i1.k_2> downloadManagerProvider;

  public h.a.a<OGSessionDownloadManager> sessionDownloadManager;

  public h.a.a<SessionDownloadDataSource> sessionDownloadDataSource;

  public h.a.a<LibraryFilteredFactory> libraryFilteredFactory;

  public h.a.a<SessionCompleteDao> sessionCompleteDao;

  public h.a.a<SessionApi> sessionApiProvider;

  public h.a.a<SessionDataRepository> sessionDataRepository;

  public h.a.a<LibraryViewModel> libraryViewModel;

  public h.a.a<HomeService> homeServiceProvider;

  public h.a.a<OGHomeRepository> homeRepository;

  public h.a.a<HomeNotificationFactory> homeNotificationFactory;

  public h.a.a<HomeViewModel> homeViewModel;

  public h.a.a<ProfileApi> profileApiProvider;

  public h.a.a<OGProfileRepository> profileRepository;

  public h.a.a<ProfileTimelineDataSourceFactory> profileTimelineDataSourceFactory;

  public h.a.a<ProfileViewModel> profileViewModel;

  public h.a.a<AuthUtil> authUtil;

  public h.a.a<TrackVariableDao> trackVariableDao;

  public h.a.a<OGTrackVariableRepository> trackVariableRepository;

  public h.a.a<OGConditionUtil> conditionUtil;

  public h.a.a<OGSessionManager> sessionManager;

  public h.a.a<SessionBundleViewModel> sessionBundleViewModel;

  public h.a.a<SystemUploadService> systemUploadServiceProvider;

  public h.a.a<MaintenanceModeViewModel> maintenanceModeViewModel;

  public h.a.a<FileSerializerHolder> fileSerializerHolderProvider;

  public h.a.a<HealthDataService> healthDataServiceProvider;

  public h.a.a<ResourceFileApi> resourceFileApiProvider;

  public h.a.a<OGResourceFileRepository> resourceFileRepository;

  public h.a.a<OGHealthDataRepository> healthDataRepository;

  public h.a.a<SessionSummaryViewModel> sessionSummaryViewModel;

  public h.a.a<ReviewPrompter> reviewPrompter;

  public h.a.a<MeasurementsInputViewModel> measurementsInputViewModel;

  public h.a.a<CommunityPostDetailFactory> communityPostDetailFactory;

  public h.a.a<CommunityQuestionDetailFactory> communityQuestionDetailFactory;

  public h.a.a<CommunityViewModel> communityViewModel;

  public h.a.a<OGSupportUtil> supportUtil;

  public h.a.a<ActivityHelper> activityHelper;

  public h.a.a<CommunitySearchFactory> communitySearchFactory;

  public h.a.a<CommunitySearchViewModel> communitySearchViewModel;

  public h.a.a<WorkoutDataService> workoutDataServiceProvider;

  public h.a.a<RunWorkoutDataDao> runWorkoutDataDao;

  public h.a.a<LocationDataPointDao> locationDataPointDao;

  public h.a.a<PaywallViewModel> paywallViewModel;

  public h.a.a<e.e.a.f.h.b_2> fusedLocationClientProvider;

  /**
   * Order is a rule here. Each provider receives the current value of the fields it depends on.
   * Moving an assignment above one of its inputs would hand that provider null, and the failure
   * would show up only later, at get().
   */
  public AppComponent(
      NetworkModule networkModuleParam,
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      LocationModule locationModuleParam,
      AndroidModule androidModule,
      Context contextParam,
      AppComponentAccess applicationParam) {
    // This field holds the AndroidModule argument, not appModuleParam. The providers below that
    // take appModule get the AndroidModule, while the Retrofit service providers get
    // appModuleParam.
    this.appModule = androidModule;
    this.context = contextParam;
    // Unscoped settings factory, handed directly to some consumers below
    SettingsFactory settingsFactory = SettingsFactory.Holder.instance;
    this.settingsProvider = f.a.a.a(new SettingsProvider(androidModule, settingsFactory));
    // A null context fails here with NullPointerException("instance cannot be null"), before any
    // provider built on contextProvider exists.
    Objects.requireNonNull(contextParam, "instance cannot be null");
    this.contextProvider = new f.a.b_2<>(contextParam);
    // The HTTP client reads contextProvider, so it has to follow the assignment just above.
    this.okHttpClientProvider = f.a.a.a(new OkHttpClientProvider(networkModuleParam, contextProvider));
    this.gsonProvider = f.a.a.a(new JsonParserProvider(networkModuleParam));
    this.moshiConverterFactoryProvider =
        f.a.a.a(new ConverterFactoryProvider(networkModuleParam, gsonProvider));
    // Retrofit is built from the HTTP client, the converter factory and settings. Every service
    // provider below takes retrofitProvider, so all API services come from this one binding.
    this.retrofitProvider =
        f.a.a.a(
            new RetrofitProvider(
                networkModuleParam, okHttpClientProvider, moshiConverterFactoryProvider, settingsProvider));
    this.authServiceProvider = f.a.a.a(new AuthServiceProvider(appModuleParam, retrofitProvider));
    // This database binding feeds every DAO provider below: session, download, session-complete,
    // track variable, run workout data and location data points.
    this.database = f.a.a.a(new AppDatabaseProvider(databaseModuleParam, contextProvider));
    this.sessionDaoProvider = f.a.a.a(new SessionDaoProvider(databaseModuleParam, database));
    this.syncApiProvider = f.a.a.a(new SyncApiProvider(appModuleParam, retrofitProvider));
    // The sync manager needs the session DAO, the sync API and the JSON parser. It is handed on to
    // AuthUtilProvider and SessionManagerFactory, so it must stay above both.
    this.syncManager =
        f.a.a.a(
            new SyncManagerFactory(
                sessionDaoProvider, syncApiProvider, gsonProvider));
    this.communityServiceProvider = f.a.a.a(new CommunityServiceProvider(appModuleParam, retrofitProvider));
    this.communityManager = f.a.a.a(new CommunityManagerFactory(gsonProvider, communityServiceProvider, settingsProvider));
    // The shared static FileUtilFactory instance. fileUtilProvider then builds on it through the
    // AndroidModule.
    this.fileUtil = f.a.a.a(FileUtilFactory.Holder.instance);
    this.fileUtilProvider = f.a.a.a(new FileUtilProvider(appModule, fileUtil));
    this.subscriptionApiProvider = f.a.a.a(new SubscriptionApiProvider(appModuleParam, retrofitProvider));
    // The payment manager feeds both AuthUtilProvider and PaywallViewModelFactory.
    this.paymentManager =
        f.a.a.a(new PaymentManagerFactory(contextProvider, fileUtilProvider, subscriptionApiProvider));
    // This community repository is shared by the feed, post detail, question detail and search
    // factories and by both community view models.
    this.communityRepository = f.a.a.a(CommunityRepositoryFactory.create(communityServiceProvider));
    this.communityFeedFactoryProvider =
        f.a.a.a(CommunityFeedFactoryProvider.create(communityRepository));
    this.catalogApiProvider = f.a.a.a(new CatalogServiceProvider(appModuleParam, retrofitProvider));
    // catalogRepository is shared by the two library factories, the session data repository,
    // LibraryViewModel and SessionManagerFactory.
    this.catalogRepository = f.a.a.a(CatalogRepositoryFactory.create(catalogApiProvider));
    this.libraryAllFactoryProvider = f.a.a.a(LibraryAllFactoryProvider.create(catalogRepository));
    this.downloadDao = f.a.a.a(new DownloadDaoProvider(databaseModuleParam, database));
    this.fileStoreProvider = f.a.a.a(new FileStoreFactory(fileUtilProvider));
    // Download storage chain: this database feeds the cache, and both of them plus the user-agent
    // data source factory feed downloadManagerProvider. These three assignments must stay ahead of
    // the download manager.
    this.databaseProvider =
        f.a.a.a(new DownloadDatabaseProvider(appModule, contextProvider));
    this.downloadCacheProvider =
        f.a.a.a(
            new DownloadCacheProvider(appModule, contextProvider, databaseProvider));
    // The field name says data source factory, but its value comes from UserAgentProvider, which
    // builds it from the app scheme string and a fixed suffix.
    this.dataSourceFactoryProvider = f.a.a.a(new UserAgentProvider(appModule, contextProvider));
    this.downloadManagerProvider =
        f.a.a.a(
            new DownloadManagerProvider(
                appModule,
                contextProvider,
                databaseProvider,
                downloadCacheProvider,
                dataSourceFactoryProvider));
    // Session downloads combine the download DAO, the file store and the download manager.
    this.sessionDownloadManager = f.a.a.a(
        new SessionDownloadManagerFactory(downloadDao, fileStoreProvider, downloadManagerProvider)
    );
    // The wrapped download source is used by the filtered library factory, LibraryViewModel and
    // SessionManagerFactory.
    this.sessionDownloadDataSource = f.a.a.a(
        new SessionDownloadDataSourceProvider(appModule, sessionDownloadManager)
    );
    this.libraryFilteredFactory = f.a.a.a(
        LibraryFilteredFactoryProvider.create(catalogRepository, sessionDownloadDataSource)
    );
    this.sessionCompleteDao = f.a.a.a(new SessionCompleteDaoProvider(databaseModuleParam, database));
    this.sessionApiProvider = f.a.a.a(new SessionApiProvider(appModuleParam, retrofitProvider));
    // Session data combines the session-complete DAO, the session API, the catalog repository and
    // the JSON parser.
    this.sessionDataRepository =
        f.a.a.a(
            SessionDataRepositoryFactory.create(
                sessionCompleteDao, sessionApiProvider, catalogRepository, gsonProvider));
    this.libraryViewModel =
        f.a.a.a(
            new LibraryViewModelFactory(
                libraryAllFactoryProvider,
                libraryFilteredFactory,
                sessionDownloadDataSource,
                sessionDataRepository,
                catalogRepository));
    this.homeServiceProvider = f.a.a.a(new HomeServiceProvider(appModuleParam, retrofitProvider));
    this.homeRepository = f.a.a.a(HomeRepositoryFactory.create(homeServiceProvider));
    this.homeNotificationFactory =
        f.a.a.a(HomeNotificationFactoryProvider.create(homeRepository));
    this.homeViewModel =
        f.a.a.a(new HomeViewModelFactory(homeNotificationFactory, homeRepository));
    this.profileApiProvider = f.a.a.a(new ProfileApiProvider(appModuleParam, retrofitProvider));
    this.profileRepository = f.a.a.a(ProfileRepositoryFactory.create(profileApiProvider));
    this.profileTimelineDataSourceFactory =
        f.a.a.a(
            ProfileTimelineDataSourceFactoryProvider.create(profileRepository));
    this.profileViewModel =
        f.a.a.a(
            new ProfileViewModelFactory(profileRepository, profileTimelineDataSourceFactory));
    // AuthUtil depends on three view model bindings (library, home, profile) as well as the
    // managers, so it must come after all of them. It takes settingsFactory directly, not
    // settingsProvider.
    this.authUtil =
        f.a.a.a(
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
        f.a.a.a(
            new TrackVariableDaoProvider(databaseModuleParam, database));
    this.trackVariableRepository =
        f.a.a.a(
            TrackVariableRepositoryFactory.create(
                trackVariableDao, sessionDaoProvider));
    // Unscoped: a new instance on every get()
    ConditionUtilProvider conditionUtilProvider = new ConditionUtilProvider(trackVariableRepository);
    // The same provider object is stored here and passed to SessionManagerFactory, so both refer
    // to one binding.
    this.conditionUtil = conditionUtilProvider;
    // SessionManagerFactory is also stored without the f.a.a.a wrapping used elsewhere.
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
    this.sessionBundleViewModel =
        f.a.a.a(
            new SessionBundleViewModelFactory(sessionManagerFactory));
    this.systemUploadServiceProvider =
        f.a.a.a(
            new SystemUploadServiceProvider(appModuleParam, retrofitProvider));
    this.maintenanceModeViewModel =
        f.a.a.a(
            new MaintenanceModeViewModelFactory(
                systemUploadServiceProvider, settingsProvider));
    this.fileSerializerHolderProvider =
        f.a.a.a(
            new FileSerializerHolderFactory(fileStoreProvider));
    this.healthDataServiceProvider =
        f.a.a.a(
            new HealthDataServiceProvider(appModuleParam, retrofitProvider));
    this.resourceFileApiProvider =
        f.a.a.a(
            new ResourceFileApiProvider(appModuleParam, retrofitProvider));
    // The resource file repository must precede healthDataRepository, which is built on it.
    this.resourceFileRepository =
        f.a.a.a(
            ResourceFileRepositoryFactory.create(
                resourceFileApiProvider, systemUploadServiceProvider));
    // Health data feeds both the session summary and the measurements input view models.
    this.healthDataRepository =
        f.a.a.a(
            HealthDataRepositoryFactory.create(
                healthDataServiceProvider, resourceFileRepository));
    this.sessionSummaryViewModel =
        f.a.a.a(
            new SessionSummaryViewModelFactory(
                sessionDataRepository, healthDataRepository));
    this.reviewPrompter =
        f.a.a.a(
            new ReviewHelperFactory(contextProvider));
    this.measurementsInputViewModel =
        f.a.a.a(
            new MeasurementsInputViewModelFactory(healthDataRepository));
    this.communityPostDetailFactory =
        f.a.a.a(CommunityPostDetailFactoryProvider.create(communityRepository));
    this.communityQuestionDetailFactory =
        f.a.a.a(
            CommunityQuestionDetailFactoryProvider.create(communityRepository));
    // CommunityViewModelFactory, like AuthUtilProvider, gets the raw settingsFactory rather than
    // settingsProvider.
    this.communityViewModel =
        f.a.a.a(
            new CommunityViewModelFactory(
                communityFeedFactoryProvider,
                communityPostDetailFactory,
                communityQuestionDetailFactory,
                communityRepository,
                settingsFactory));
    // Unscoped: a new instance on every get()
    SupportUtilFactory supportUtilFactory = new SupportUtilFactory(contextProvider);
    // supportUtil and ActivityHelperProvider share this one factory object.
    this.supportUtil = supportUtilFactory;
    this.activityHelper =
        f.a.a.a(
            new ActivityHelperProvider(appModule, supportUtilFactory));
    this.communitySearchFactory =
        f.a.a.a(CommunitySearchFactoryProvider.create(communityRepository));
    this.communitySearchViewModel =
        f.a.a.a(
            new CommunityPresenterFactory(
                communitySearchFactory, communityRepository));
    this.workoutDataServiceProvider =
        f.a.a.a(new WorkoutDataServiceProvider(appModuleParam, retrofitProvider));
    this.runWorkoutDataDao =
        f.a.a.a(
            new RunWorkoutDataDaoProvider(databaseModuleParam, database));
    this.locationDataPointDao =
        f.a.a.a(
            new LocationDataPointDaoProvider(databaseModuleParam, database));
    this.paywallViewModel =
        f.a.a.a(
            new PaywallViewModelFactory(paymentManager));
    // The location client is the only binding built from locationModuleParam.
    this.fusedLocationClientProvider =
        f.a.a.a(
            new FusedLocationClientProvider(
                locationModuleParam, contextProvider));
  }

  @Override
  public void inject(OnboardingLandingFragment fragment) {
    // fragment.repository receives the Settings binding, whatever the field name suggests.
    fragment.authUtil = authUtil.get();
    fragment.repository = settingsProvider.get();
  }

  @Override
  public final OGRunWorkoutDataRepository provideRunWorkoutDataRepository() {
    return new OGRunWorkoutDataRepository(
        workoutDataServiceProvider.get(),
        runWorkoutDataDao.get(),
        locationDataPointDao.get());
  }
}
