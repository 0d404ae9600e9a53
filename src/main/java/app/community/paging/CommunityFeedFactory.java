/*
 * Builds a new CommunityFeedDataSource over the injected repository each time the paging library
 * calls create, and stores that instance so other code can reach it through getDataSource. The
 * stored reference is null until create has run once.
 */
package app.community.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.datasources.community.CommunityFeedDataSource;
import life.ongo.android.app.models.api.community.OGCommunityFeedResult;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 *  Community feed data source factory
 */
public final class CommunityFeedFactory extends DataSource.Factory<Integer, OGCommunityFeedResult> {


    private final OGCommunityRepository communityRepository;

    private CommunityFeedDataSource dataSource;

    public CommunityFeedFactory(OGCommunityRepository communityRepository) {
        super();
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    @Override
    public DataSource<Integer, OGCommunityFeedResult> create() {
        CommunityFeedDataSource source = new CommunityFeedDataSource(communityRepository);
        // Each call overwrites the stored reference, so getDataSource returns only the newest
        // source and not ones handed out earlier.
        setDataSource(source);
        return source;
    }

    public final CommunityFeedDataSource getDataSource() {
        return dataSource;
    }

    public final void setDataSource(CommunityFeedDataSource value) {
        dataSource = value;
    }


}
