/*
 * Asks the holder's listener to open replies for the captured post. It passes the post's object
 * id, the type string newsfeed-story and the holder's current adapter position. Nothing happens if
 * the holder has no listener.
 */
package app.community.feed;

import android.view.View;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.community.OGCommunityPost;

public final class PostOpenClickListener implements View.OnClickListener {
    public final OGCommunityPost post;
    public final CommunityPostViewHolder viewHolder;

    public PostOpenClickListener(CommunityPostViewHolder viewHolder, OGCommunityPost post) {
        this.viewHolder = viewHolder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        CommunityPostViewHolder viewHolder = this.viewHolder;
        OGObject post = this.post;
        CommunityViewHolderListener listener = viewHolder.listener;
        if (listener != null) {
            // This type string is the same one the search result handler uses when it opens a
            // story.
            listener.onReplyClicked(post.getObjectId(), "newsfeed-story", viewHolder.getAdapterPosition());
        }
    }
}
