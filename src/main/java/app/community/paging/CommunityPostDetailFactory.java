package app.community.paging;

import d.v.e_2;

import j.m_2;
import j.s.a.l_2;
import j.s.b.p_2;

import app.community.entities.CommunityEntity;

import life.ongo.android.app.datasources.community.CommunityPostDetailDataSource;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 * Community data source factory
 */
public final class CommunityPostDetailFactory extends e_2.b_2<Integer, CommunityEntity> {


    private final OGCommunityRepository communityRepository;

    private CommunityPostDetailDataSource dataSource;

    /**
     * Default params used until setParams is called. Each created source gets whatever value is
     * set when create runs.
     */
    private CommunityDetailParams params =  new CommunityDetailParams(null, 1, null);

    private l_2<? super OGCommunityPost, m_2> postUpdate;

    public CommunityPostDetailFactory(OGCommunityRepository communityRepository) {
        super();
        p_2.e(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    /**
     * Params and the update callback are read now, so later setParams or setPostUpdate calls only
     * affect sources built afterwards. The callback may be null.
     */
    @Override
    public e_2<Integer, CommunityEntity> create() {
        CommunityPostDetailDataSource source = dataSource = new CommunityPostDetailDataSource(
                communityRepository , params, postUpdate);

        return source;
    }


    /**
     * Null before the first create.
     */
    public final CommunityPostDetailDataSource getDataSource() {
        return dataSource;
    }

    public final CommunityDetailParams getParams() {
        return params;
    }

    public final void setParams(CommunityDetailParams value) {
        params = value;
    }

    @SuppressWarnings("unchecked")
    public final l_2<OGCommunityPost, m_2> getPostUpdate() {
        return (l_2<OGCommunityPost, m_2>) postUpdate;
    }

    public final void setPostUpdate(l_2<? super OGCommunityPost, m_2> value) {
        postUpdate = value;
    }


}
