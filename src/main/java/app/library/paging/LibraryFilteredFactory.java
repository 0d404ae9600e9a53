/*
 * Builds LibraryFilteredDataSource instances for paging from the catalog repository, the session
 * download source and the filter params held here. The newest source is kept for getDataSource.
 * Params are read at create time, so setParams affects only sources built afterwards. Both
 * constructor dependencies are fixed for the factory's lifetime.
 */
package app.library.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.downloads.SessionDownloadDataSource;
import app.library.catalog.LibraryCatalogItem;

import life.ongo.android.app.datasources.library.LibraryFilteredDataSource;
import life.ongo.android.app.repositories.OGCatalogRepository;

/**
 * Library data source factory
 */
public final class LibraryFilteredFactory extends DataSource.Factory<Integer, LibraryCatalogItem> {


    private final OGCatalogRepository catalogRepository;

    private final SessionDownloadDataSource downloadManager;

    private LibraryFilteredDataSource dataSource;

    /**
     * Defaults to a new LibraryFilterParams, so create has params even before any call to
     * setParams.
     */
    private LibraryFilterParams params = new LibraryFilterParams();

    public LibraryFilteredFactory(OGCatalogRepository catalogRepository, SessionDownloadDataSource downloadManager) {
        super();
        Intrinsics.checkNotNullParameter(catalogRepository, "catalogRepository");
        // Both arguments are checked before either field is set, so a null dependency fails
        // construction.
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        this.catalogRepository = catalogRepository;
        this.downloadManager = downloadManager;
    }

    @Override
    public DataSource<Integer, LibraryCatalogItem> create() {
        // The same source is stored and returned, keeping getDataSource in step with what the
        // paging library uses.
        LibraryFilteredDataSource source = dataSource = new LibraryFilteredDataSource(catalogRepository ,
                downloadManager, params);

        return source;
    }


    public final LibraryFilteredDataSource getDataSource() {
        return dataSource;
    }

    public final LibraryFilterParams getParams() {
        return params;
    }

    public final void setParams(LibraryFilterParams value) {
        params = value;
    }


}
