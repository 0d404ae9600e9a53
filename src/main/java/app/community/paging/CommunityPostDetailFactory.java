/*
 * Builds CommunityPostDetailDataSource instances for paging. create reads the repository, the
 * current params object and the post-update callback from this factory's fields and passes them to
 * the new source, then records that source for getDataSource. Replacing params or the callback
 * through the setters affects only sources created afterwards. A source already made keeps the
 * references it was given.
 */
package app.community.paging;

import androidx.paging.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.community.entities.CommunityEntity;

import life.ongo.android.app.datasources.community.CommunityPostDetailDataSource;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 * Community data source factory
 */
public final class CommunityPostDetailFactory extends DataSource.Factory<Integer, CommunityEntity> {


    private final OGCommunityRepository communityRepository;

    private CommunityPostDetailDataSource dataSource;

    /**
     * Starts as a default CommunityDetailParams, so create has a params object even if setParams
     * is never called.
     */
    private CommunityDetailParams params =  new CommunityDetailParams();

    /**
     * Null until setPostUpdate is called, and create forwards whatever value is held at that
     * moment, null included.
     */
    private Function1<? super OGCommunityPost, Unit> postUpdate;

    public CommunityPostDetailFactory(OGCommunityRepository communityRepository) {
        super();
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    @Override
    public DataSource<Integer, CommunityEntity> create() {
        // The chained assignment stores the new source before returning it, so getDataSource and
        // the paging library see the same instance.
        CommunityPostDetailDataSource source = dataSource = new CommunityPostDetailDataSource(
                communityRepository , params, postUpdate);

        return source;
    }


    public final CommunityPostDetailDataSource getDataSource() {
        return dataSource;
    }

    public final CommunityDetailParams getParams() {
        return params;
    }

    public final void setParams(CommunityDetailParams value) {
        params = value;
    }

    /**
     * The field is typed with a wildcard, so the cast is needed. Erasure means nothing is checked
     * at run time.
     */
    @SuppressWarnings("unchecked")
    public final Function1<OGCommunityPost, Unit> getPostUpdate() {
        return (Function1<OGCommunityPost, Unit>) postUpdate;
    }

    public final void setPostUpdate(Function1<? super OGCommunityPost, Unit> value) {
        postUpdate = value;
    }


}
