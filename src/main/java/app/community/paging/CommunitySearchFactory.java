/*
 * Builds CommunitySearchDataSource instances for paging from the injected repository and the
 * search params held in this factory. The newest source is recorded for getDataSource. Callers set
 * params before create runs so that the next source receives them. A source already built keeps
 * the params object it was given.
 */
package app.community.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.community.entities.CommunityEntity;

import life.ongo.android.app.datasources.community.CommunitySearchDataSource;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 * Community data source factory
 */
public final class CommunitySearchFactory extends DataSource.Factory<Integer, CommunityEntity> {


    private final OGCommunityRepository communityRepository;

    private CommunitySearchDataSource dataSource;

    /**
     * A default CommunitySearchParams object, so create always has something to pass unless
     * setParams replaced it with null.
     */
    private CommunitySearchParams params = new CommunitySearchParams();

    public CommunitySearchFactory(OGCommunityRepository communityRepository) {
        super();
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    @Override
    public DataSource<Integer, CommunityEntity> create() {
        // The source is stored in the field and returned in one step, so getDataSource refers to
        // the same object the paging library holds.
        CommunitySearchDataSource source = dataSource = new CommunitySearchDataSource(communityRepository, params);

        return source;
    }


    public final CommunitySearchDataSource getDataSource() {
        return dataSource;
    }

    public final CommunitySearchParams getParams() {
        return params;
    }

    /**
     * Only sources created after this call see the new object.
     */
    public final void setParams(CommunitySearchParams value) {
        params = value;
    }


}
