package app.community.paging;

import d.v.e_2;

import j.m_2;
import j.s.a.l_2;
import j.s.b.p_2;

import app.community.entities.CommunityEntity;

import life.ongo.android.app.datasources.community.CommunityQuestionDetailDataSource;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 * Community data source factory
 */
public final class CommunityQuestionDetailFactory extends e_2.b_2<Integer, CommunityEntity> {


    private final OGCommunityRepository communityRepository;

    private CommunityQuestionDetailDataSource dataSource;

    /**
     * Default params until setParams is called. A source captures whatever value is current when
     * create runs.
     */
    private CommunityDetailParams params = new CommunityDetailParams(null, 1, null);

    private l_2<? super OGCommunityQuestion, m_2> questionUpdate;

    public CommunityQuestionDetailFactory(OGCommunityRepository communityRepository) {
        super();
        p_2.e(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    /**
     * Params and questionUpdate are passed as they stand now, so changing them later only affects
     * sources built by the next create call. questionUpdate may be null here.
     */
    @Override
    public e_2<Integer, CommunityEntity> create() {
        CommunityQuestionDetailDataSource source = dataSource = new CommunityQuestionDetailDataSource(
                communityRepository , params, questionUpdate);

        return source;
    }


    /**
     * Null before the first create call.
     */
    public final CommunityQuestionDetailDataSource getDataSource() {
        return dataSource;
    }

    public final CommunityDetailParams getParams() {
        return params;
    }

    public final void setParams(CommunityDetailParams value) {
        params = value;
    }

    @SuppressWarnings("unchecked")
    public final l_2<OGCommunityQuestion, m_2> getQuestionUpdate() {
        return (l_2<OGCommunityQuestion, m_2>) questionUpdate;
    }

    public final void setQuestionUpdate(l_2<? super OGCommunityQuestion, m_2> value) {
        questionUpdate = value;
    }


}
