/*
 * Opens the options for one comment when its view is tapped. It passes the comment captured at
 * construction to the comment holder's openCommentOptions and keeps no other state.
 */
package app.community.feed;

import android.view.View;

import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityComment;

public final class CommentActionAltListener implements View.OnClickListener {
    public final OGCommunityComment comment;
    public final CommunityCommentViewHolder viewHolder;

    public CommentActionAltListener(CommunityCommentViewHolder viewHolder, OGCommunityComment comment) {
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommunityCommentViewHolder viewHolder = this.viewHolder;
        OGCommunityComment comment = this.comment;
        // The comment goes to the holder exactly as it was given to the constructor.
        viewHolder.openCommentOptions(comment);
    }
}
