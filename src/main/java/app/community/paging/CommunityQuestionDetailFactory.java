/*
 * Builds CommunityQuestionDetailDataSource instances for paging. create passes the repository, the
 * current params object and the question-update callback held in this factory's fields to each new
 * source, then stores that source for getDataSource. The setters change only what later create
 * calls pass along. Sources already built keep the params and callback references they received.
 */
package app.community.paging;

import androidx.paging.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.community.entities.CommunityEntity;

import life.ongo.android.app.datasources.community.CommunityQuestionDetailDataSource;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;
import life.ongo.android.app.repositories.OGCommunityRepository;

/**
 * Community data source factory
 */
public final class CommunityQuestionDetailFactory extends DataSource.Factory<Integer, CommunityEntity> {


    private final OGCommunityRepository communityRepository;

    private CommunityQuestionDetailDataSource dataSource;

    /**
     * Begins as a default CommunityDetailParams, so a factory used without setParams still hands a
     * params object to create.
     */
    private CommunityDetailParams params = new CommunityDetailParams();

    /**
     * Stays null until setQuestionUpdate runs. create passes on the value held at that time
     * unchanged, even when it is null.
     */
    private Function1<? super OGCommunityQuestion, Unit> questionUpdate;

    public CommunityQuestionDetailFactory(OGCommunityRepository communityRepository) {
        super();
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        this.communityRepository = communityRepository;
    }

    @Override
    public DataSource<Integer, CommunityEntity> create() {
        // Assigning and returning the same object keeps getDataSource pointing at the source the
        // paging library is using.
        CommunityQuestionDetailDataSource source = dataSource = new CommunityQuestionDetailDataSource(
                communityRepository , params, questionUpdate);

        return source;
    }


    public final CommunityQuestionDetailDataSource getDataSource() {
        return dataSource;
    }

    public final CommunityDetailParams getParams() {
        return params;
    }

    public final void setParams(CommunityDetailParams value) {
        params = value;
    }

    /**
     * The cast drops the wildcard from the stored field's type. Erasure leaves it unchecked at run
     * time.
     */
    @SuppressWarnings("unchecked")
    public final Function1<OGCommunityQuestion, Unit> getQuestionUpdate() {
        return (Function1<OGCommunityQuestion, Unit>) questionUpdate;
    }

    public final void setQuestionUpdate(Function1<? super OGCommunityQuestion, Unit> value) {
        questionUpdate = value;
    }


}
