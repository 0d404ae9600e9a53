/*
 * Supplies LibraryAllFactory objects through the raw javax.inject.Provider type. get pulls a
 * catalog repository from the wrapped provider at call time and hands it to newInstance.
 */
package app.library.paging;

import life.ongo.android.app.repositories.OGCatalogRepository;

public final class LibraryAllFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider;

  public LibraryAllFactoryProvider(javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * The covariant return type gives callers holding this class a LibraryAllFactory directly.
   */
  @Override
  public LibraryAllFactory get() {
    return newInstance(catalogRepositoryProvider.get());
  }

  public static LibraryAllFactoryProvider create(
      javax.inject.Provider<OGCatalogRepository> catalogRepositoryProvider) {
    return new LibraryAllFactoryProvider(catalogRepositoryProvider);
  }

  public static LibraryAllFactory newInstance(OGCatalogRepository catalogRepository) {
    return new LibraryAllFactory(catalogRepository);
  }
}
