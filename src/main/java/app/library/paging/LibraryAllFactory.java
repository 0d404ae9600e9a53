package app.library.paging;

import d.v.e_2;

import j.s.b.p_2;

import app.library.catalog.LibraryCatalogItem;

import life.ongo.android.app.datasources.library.LibraryAllDataSource;
import life.ongo.android.app.repositories.OGCatalogRepository;

/**
 * Library data source factory
 */
public final class LibraryAllFactory extends e_2.b_2<Integer, LibraryCatalogItem> {


    private final OGCatalogRepository catalogRepository;

    private LibraryAllDataSource dataSource;

    public LibraryAllFactory(OGCatalogRepository catalogRepository) {
        super();
        p_2.e(catalogRepository, "catalogRepository");
        this.catalogRepository = catalogRepository;
    }

    /**
     * Creates a new source on each call and stores it. There is no setter, so only create changes
     * the stored source.
     */
    @Override
    public e_2<Integer, LibraryCatalogItem> create() {
        LibraryAllDataSource source = dataSource = new LibraryAllDataSource(catalogRepository);

        return source;
    }


    /**
     * Null before the first create.
     */
    public final LibraryAllDataSource getDataSource() {
        return dataSource;
    }


}
