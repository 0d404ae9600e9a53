package app.community.search;

import h.a.a;

import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.viewmodels.LibraryViewModel;

import app.library.paging.LibraryAllFactory;
import app.library.paging.LibraryFilteredFactory;
import app.downloads.SessionDownloadDataSource;

/**
 * Builds a new LibraryViewModel on each get(), asking each of the five providers once per call.
 */
public final class LibraryViewModelFactory implements a {
   public final a<SessionDownloadDataSource> actionsProvider;
   public final a<OGCatalogRepository> catalogRepositoryProvider;
   public final a<LibraryFilteredFactory> dataProvider;
   public final a<SessionDataRepository> sessionRepositoryProvider;
   public final a<LibraryAllFactory> stateProvider;

   public LibraryViewModelFactory(a<LibraryAllFactory> stateProvider, a<LibraryFilteredFactory> dataProvider, a<SessionDownloadDataSource> actionsProvider, a<SessionDataRepository> sessionRepositoryProvider, a<OGCatalogRepository> catalogRepositoryProvider) {
      this.stateProvider = stateProvider;
      this.dataProvider = dataProvider;
      this.actionsProvider = actionsProvider;
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.catalogRepositoryProvider = catalogRepositoryProvider;
   }

   @Override
   public Object get() {
      // Arguments follow the constructor's parameter order: all-items factory, filtered factory,
      // download source, session repository, catalog repository. This is not the field order.
      return new LibraryViewModel(this.stateProvider.get(), this.dataProvider.get(), this.actionsProvider.get(), this.sessionRepositoryProvider.get(), this.catalogRepositoryProvider.get());
   }
}
