/*
 * Handles the like toggle on a comment. The id, like count and liked flag all come from the nested
 * object that getComment returns. The new count is shown in the holder's content text, and the
 * listener is told the new like state. Any missing value stops the handler before anything is
 * shown or reported.
 */
package app.community.feed;

import android.widget.CompoundButton;


import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.community.OGCommunityComment;
import life.ongo.android.app.models.api.community.OGLegacyComment;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class CommentLikeListener implements CompoundButton.OnCheckedChangeListener {
    public final OGCommunityComment comment;
    public final CommunityCommentViewHolder viewHolder;

    public CommentLikeListener(OGCommunityComment comment, CommunityCommentViewHolder viewHolder) {
        this.comment = comment;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isLiked) {
        CommunityCommentViewHolder viewHolder = this.viewHolder;
        String commentId = null;
        // A null comment leaves commentId null and skips all the work.
        if (comment != null) {
            OGObject commentObject = comment.getComment();
            if (commentObject != null) {
                commentId = commentObject.getObjectId();
            }
            String objectId = commentId;
            if (objectId != null) {
                // getComment is called again for the count and for the flag, and each result is
                // null-checked separately.
                OGLegacyComment legacyComment = comment.getComment();
                Integer currentCount = legacyComment == null ? null : legacyComment.getLikeCount();
                // With no count there is no new text and no listener call.
                if (currentCount == null) {
                    return;
                }
                int currentCount2 = currentCount;
                OGLegacyComment likedComment = comment.getComment();
                Boolean currentLiked = likedComment == null ? null : likedComment.getLiked();
                if (currentLiked == null) {
                    return;
                }
                boolean currentLiked2 = currentLiked;
                // Example: 2 stored likes, not liked, toggled on, shows 3. Stored as liked and
                // toggled off, it shows 1. A toggle that matches the stored flag shows 2.
                boolean changed = !currentLiked2 && isLiked;
                boolean unliked = currentLiked2 && !isLiked;
                int cnt = changed ? currentCount2 + 1 : currentCount2;
                if (unliked) {
                    cnt = currentCount2 - 1;
                }
                viewHolder.binding.setContentText(String.valueOf(cnt));
                CommunityViewHolderListener commentClickListener = viewHolder.listener;
                if (commentClickListener != null) {
                    // The reported id is the nested comment's object id, not an id from the outer
                    // wrapper.
                    commentClickListener.onLikeToggled(objectId, CommunityEntityType.COMMENT, isLiked);
                }
            }
        }
    }
}
