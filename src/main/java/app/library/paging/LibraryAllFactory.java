/*
 * Builds a LibraryAllDataSource from the catalog repository each time the paging library calls
 * create, and keeps the newest one for getDataSource. No setter exists for that field, so only
 * create changes it.
 */
package app.library.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.library.catalog.LibraryCatalogItem;

import life.ongo.android.app.datasources.library.LibraryAllDataSource;
import life.ongo.android.app.repositories.OGCatalogRepository;

/**
 * Library data source factory
 */
public final class LibraryAllFactory extends DataSource.Factory<Integer, LibraryCatalogItem> {


    private final OGCatalogRepository catalogRepository;

    private LibraryAllDataSource dataSource;

    public LibraryAllFactory(OGCatalogRepository catalogRepository) {
        super();
        Intrinsics.checkNotNullParameter(catalogRepository, "catalogRepository");
        this.catalogRepository = catalogRepository;
    }

    @Override
    public DataSource<Integer, LibraryCatalogItem> create() {
        // The chained assignment records the new source and returns the same object.
        LibraryAllDataSource source = dataSource = new LibraryAllDataSource(catalogRepository);

        return source;
    }


    /**
     * Returns null if create has not yet been called.
     */
    public final LibraryAllDataSource getDataSource() {
        return dataSource;
    }


}
