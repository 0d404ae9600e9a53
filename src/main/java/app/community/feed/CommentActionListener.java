/*
 * Routes a tap on a comment's action view to the holder's openCommentOptions with the comment
 * bound at construction. It takes the holder first and the comment second and behaves the same as
 * CommentActionAltListener.
 */
package app.community.feed;

import android.view.View;

import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityComment;

public final class CommentActionListener implements View.OnClickListener {
    public final OGCommunityComment comment;
    public final CommunityCommentViewHolder viewHolder;

    public CommentActionListener(CommunityCommentViewHolder viewHolder, OGCommunityComment comment) {
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommunityCommentViewHolder viewHolder = this.viewHolder;
        OGCommunityComment comment = this.comment;
        // The comment is forwarded unchanged; opening the options happens entirely in the holder.
        viewHolder.openCommentOptions(comment);
    }
}
