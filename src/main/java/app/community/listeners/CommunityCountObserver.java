/*
 * Patches the fragment's feed adapter in place when one comment or answer of a feed item changes.
 * A null third item removes that child, copying the list and lowering the post's comment count or
 * the question's answer count by one; a non-null entity overwrites the child in the matching list.
 * The adapter row is then refreshed with notifyItemChanged.
 */
package app.community.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;

import app.community.entities.CommunityEntity;
import app.ui.lists.community.CommunityFeedAdapter2;

import life.ongo.android.app.fragments.community.CommunityFragment;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.api.community.OGCommunityComment;
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedResult;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;

public final class CommunityCountObserver implements androidx.lifecycle.Observer {
    public final CommunityFragment fragment;

    public CommunityCountObserver(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    // Triple holds (feed position, child index, updated entity or null when the child was removed)
    @Override
    public final void onChanged(Object obj) {
        Triple triple = (Triple) obj;
        if (triple == null) {
            return;
        }
        CommunityFeedAdapter2 adapter = this.fragment.adapter;
        Integer position = (Integer) triple.getFirst();
        Integer childIndex = (Integer) triple.getSecond();
        CommunityEntity entity = (CommunityEntity) triple.getThird();
        // A null adapter throws NullPointerException here, before the null checks on the triple's
        // parts.
        Objects.requireNonNull(adapter);
        if (position == null || childIndex == null) {
            return;
        }
        // The data index is one less than the adapter position, so position 0 or below is skipped;
        // position 3 reads item 2 but refreshes row 3.
        int index = position - 1;
        if (index < 0) {
            return;
        }
        OGCommunityFeedResult result = (OGCommunityFeedResult) adapter.getItem(index);
        if (entity == null) {
            if (result instanceof OGCommunityFeedPostResult) {
                OGCommunityFeedPostResult postResult = (OGCommunityFeedPostResult) result;
                int commentCount = postResult.getPost().getCommentCount();
                postResult.getPost().setCommentCount(commentCount - 1);
                OGCommunityPost post = postResult.getPost();
                // The list is copied and the copy, minus the child, is set back, so the previous
                // list object stays unchanged. intValue() makes remove take an index, not an
                // object: childIndex 1 on four comments drops the second one and the count goes
                // from 4 to 3.
                ArrayList comments = new ArrayList<>(postResult.getPost().getComments());
                comments.remove(childIndex.intValue());
                post.setComments(comments);
            }
            if (result instanceof OGCommunityFeedQuestionResult) {
                OGCommunityFeedQuestionResult questionResult = (OGCommunityFeedQuestionResult) result;
                int answerCount = questionResult.getQuestion().getAnswerCount();
                questionResult.getQuestion().setAnswerCount(answerCount - 1);
                OGCommunityQuestion question = questionResult.getQuestion();
                ArrayList answers = new ArrayList<>(questionResult.getQuestion().getAnswers());
                answers.remove(childIndex.intValue());
                question.setAnswers(answers);
            }
        } else {
            if (entity instanceof OGCommunityComment) {
                // A comment is written only into a post result and an answer only into a question
                // result; other pairings or a null list change nothing, and the row is still
                // refreshed below.
                OGCommunityPost post = result instanceof OGCommunityFeedPostResult
                        ? ((OGCommunityFeedPostResult) result).getPost() : null;
                if (post != null) {
                    List comments = post.getComments();
                    if (comments != null) {
                        comments.set(childIndex, entity);
                    }
                }
            }
            if (entity instanceof OGCommunityAnswer) {
                OGCommunityQuestion question = result instanceof OGCommunityFeedQuestionResult
                        ? ((OGCommunityFeedQuestionResult) result).getQuestion() : null;
                if (question != null) {
                    List answers = question.getAnswers();
                    if (answers != null) {
                        answers.set(childIndex, entity);
                    }
                }
            }
        }
        // Runs for every emission that got past the early returns, even when the feed item matched
        // neither branch.
        adapter.notifyItemChanged(position);
    }
}
