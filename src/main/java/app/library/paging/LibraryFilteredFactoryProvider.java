/*
 * Supplies LibraryFilteredFactory objects through the raw javax.inject.Provider type. It holds one
 * provider for the catalog repository and one for the session download source. get draws from both
 * at call time and passes the results to newInstance, so each call builds a new factory with
 * default filter params.
 */
package app.library.paging;

import app.downloads.SessionDownloadDataSource;

import life.ongo.android.app.repositories.OGCatalogRepository;

public final class LibraryFilteredFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider;

  private final javax.inject.Provider<SessionDownloadDataSource> downloadManagerProvider;

  public LibraryFilteredFactoryProvider(
      javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<SessionDownloadDataSource> downloadManagerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public LibraryFilteredFactory get() {
    // Java evaluates arguments left to right, so the catalog repository is obtained before the
    // download source. If the first provider throws, the second is not asked.
    return newInstance(catalogRepositoryProvider.get(), downloadManagerProvider.get());
  }

  /**
   * A static creator that mirrors the constructor and takes the same two providers in the same
   * order.
   */
  public static LibraryFilteredFactoryProvider create(
      javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<SessionDownloadDataSource> downloadManagerProvider) {
    return new LibraryFilteredFactoryProvider(catalogRepositoryProvider, downloadManagerProvider);
  }

  public static LibraryFilteredFactory newInstance(OGCatalogRepository catalogRepository,
      SessionDownloadDataSource downloadManager) {
    return new LibraryFilteredFactory(catalogRepository, downloadManager);
  }
}
