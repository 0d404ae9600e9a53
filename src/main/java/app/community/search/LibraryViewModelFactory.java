/*
 * Wires up a LibraryViewModel from five providers: factories for the full and filtered library
 * listings, a session download data source, the session data repository and the catalog
 * repository. Every get call resolves each provider and builds a new view model.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.viewmodels.LibraryViewModel;

import app.library.paging.LibraryAllFactory;
import app.library.paging.LibraryFilteredFactory;
import app.downloads.SessionDownloadDataSource;

public final class LibraryViewModelFactory implements Provider {
   /**
    * The field names do not follow their types: actionsProvider yields the download data source,
    * dataProvider the filtered factory and stateProvider the all-items factory.
    */
   public final Provider<SessionDownloadDataSource> actionsProvider;
   public final Provider<OGCatalogRepository> catalogRepositoryProvider;
   public final Provider<LibraryFilteredFactory> dataProvider;
   public final Provider<SessionDataRepository> sessionRepositoryProvider;
   public final Provider<LibraryAllFactory> stateProvider;

   public LibraryViewModelFactory(Provider<LibraryAllFactory> stateProvider, Provider<LibraryFilteredFactory> dataProvider, Provider<SessionDownloadDataSource> actionsProvider, Provider<SessionDataRepository> sessionRepositoryProvider, Provider<OGCatalogRepository> catalogRepositoryProvider) {
      this.stateProvider = stateProvider;
      this.dataProvider = dataProvider;
      this.actionsProvider = actionsProvider;
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.catalogRepositoryProvider = catalogRepositoryProvider;
   }

   @Override
   public Object get() {
      // Arguments follow LibraryViewModel's parameter order: all-items factory, filtered factory,
      // downloads, session repository, catalog repository.
      return new LibraryViewModel(this.stateProvider.get(), this.dataProvider.get(), this.actionsProvider.get(), this.sessionRepositoryProvider.get(), this.catalogRepositoryProvider.get());
   }
}
