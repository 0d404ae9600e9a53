/*
 * Supplies AuthUtil objects for dependency injection by holding one provider for each of
 * AuthUtil's ten constructor dependencies and resolving them only when get() is called. Each get()
 * call builds a new AuthUtil. Whether the dependencies inside it are shared or fresh depends on
 * what each wrapped provider returns. The class keeps no other state, so the same instance can be
 * asked repeatedly.
 */
package app.format;

import app.community.paging.CommunityFeedFactory;
import app.dao.track.SessionDao;
import app.network.api.AuthApi;
import app.prefs.SecurePreferences;

import javax.inject.Provider;

import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.managers.OGPaymentManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.utils.AuthUtil;
import life.ongo.android.app.viewmodels.HomeViewModel;
import life.ongo.android.app.viewmodels.LibraryViewModel;
import life.ongo.android.app.viewmodels.ProfileViewModel;

public final class AuthUtilProvider implements Provider {
    public final Provider<AuthApi> authRepositoryProvider;
    public final Provider<OGCommunityManager> communityManagerProvider;
    public final Provider<HomeViewModel> homeViewModelProvider;
    public final Provider<LibraryViewModel> libraryViewModelProvider;
    public final Provider<OGPaymentManager> paymentManagerProvider;
    /**
     * Supplies the CommunityFeedFactory, which is the seventh AuthUtil argument.
     */
    public final Provider<CommunityFeedFactory> preferencesProvider;
    public final Provider<ProfileViewModel> profileViewModelProvider;
    public final Provider<SecurePreferences> sessionStoreProvider;
    public final Provider<OGSyncManager> syncManagerProvider;
    /**
     * Supplies the SessionDao, which is the second AuthUtil argument.
     */
    public final Provider<SessionDao> syncRepositoryProvider;

    /**
     * Parameters arrive in AuthUtil's argument order, not in the field order. The constructor only
     * stores the providers and calls none of them, so building this object creates no dependency.
     */
    public AuthUtilProvider(Provider<AuthApi> authRepositoryProvider, Provider<SessionDao> syncRepositoryProvider, Provider<OGSyncManager> syncManagerProvider, Provider<SecurePreferences> sessionStoreProvider, Provider<OGCommunityManager> communityManagerProvider, Provider<OGPaymentManager> paymentManagerProvider, Provider<CommunityFeedFactory> preferencesProvider, Provider<LibraryViewModel> libraryViewModelProvider, Provider<HomeViewModel> homeViewModelProvider, Provider<ProfileViewModel> profileViewModelProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.communityManagerProvider = communityManagerProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.libraryViewModelProvider = libraryViewModelProvider;
        this.homeViewModelProvider = homeViewModelProvider;
        this.profileViewModelProvider = profileViewModelProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are asked in constructor
        // order. If one throws, the later ones are never called and no AuthUtil is returned.
        return new AuthUtil(this.authRepositoryProvider.get(), this.syncRepositoryProvider.get(), this.syncManagerProvider.get(), this.sessionStoreProvider.get(), this.communityManagerProvider.get(), this.paymentManagerProvider.get(), this.preferencesProvider.get(), this.libraryViewModelProvider.get(), this.homeViewModelProvider.get(), this.profileViewModelProvider.get());
    }
}
