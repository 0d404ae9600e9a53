/*
 * Applies a changed post or question to the matching row of the community feed. The observed pair
 * holds an adapter position and the new entity. The position minus one is used to fetch the row's
 * feed result, the entity is stored in it if the types match, and the row is redrawn at the
 * original position.
 */
package app.community.listeners;

import java.util.Objects;

import kotlin.Pair;

import app.ui.lists.community.CommunityFeedAdapter2;
import app.community.entities.CommunityEntity;

import life.ongo.android.app.fragments.community.CommunityFragment;
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedResult;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;

/** Updates a single item in the feed list when its entity changes */
public final class CommunityFeedItemUpdateObserver implements androidx.lifecycle.Observer {
    public final CommunityFragment fragment;

    public CommunityFeedItemUpdateObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommunityFragment fragment = this.fragment;
        Pair pairResult = (Pair) obj;
        int i = CommunityFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        CommunityFeedAdapter2 communityFeedAdapter2 = fragment.adapter;
        Integer num = (Integer) pairResult.getFirst();
        CommunityEntity communityEntity = (CommunityEntity) pairResult.getSecond();
        // Throws NullPointerException if the fragment's adapter field is null.
        Objects.requireNonNull(communityFeedAdapter2);
        // Nothing happens when the position is null or -1, or when the entity is null.
        if (!(num == null || num.intValue() == -1 || communityEntity == null)) {
            // The item index is one below the position. For example, position 5 reads getItem(4)
            // but notifies row 5, and position 0 gives index -1 and is skipped.
            int intValue = num.intValue() - 1;
            if (intValue != -1) {
                OGCommunityFeedResult oGCommunityFeedResult = (OGCommunityFeedResult) communityFeedAdapter2.getItem(intValue);
                // A null item at that index means nothing is updated and no change is notified.
                if (oGCommunityFeedResult != null) {
                    // The post check and the question check are independent. If the entity's kind
                    // does not match the row's result type, the cast yields null and nothing is
                    // stored, but the row is still notified.
                    if (communityEntity instanceof OGCommunityPost) {
                        OGCommunityFeedPostResult postResult = (OGCommunityFeedPostResult) (!(oGCommunityFeedResult instanceof OGCommunityFeedPostResult) ? null : oGCommunityFeedResult);
                        if (postResult != null) {
                            postResult.setPost((OGCommunityPost) communityEntity);
                        }
                    }
                    if (communityEntity instanceof OGCommunityQuestion) {
                        OGCommunityFeedQuestionResult questionResult = (OGCommunityFeedQuestionResult) (!(oGCommunityFeedResult instanceof OGCommunityFeedQuestionResult) ? null : oGCommunityFeedResult);
                        if (questionResult != null) {
                            questionResult.setQuestion((OGCommunityQuestion) communityEntity);
                        }
                    }
                    // Redraws the row at the received position, not at the index that was read.
                    communityFeedAdapter2.notifyItemChanged(num.intValue());
                }
            }
        }
    }
}
