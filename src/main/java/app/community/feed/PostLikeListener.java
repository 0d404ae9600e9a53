/*
 * Handles the like toggle on a post. It works out the count to show from the post's stored like
 * count and liked flag, writes it to the holder's likes text, and reports the new state to the
 * holder's listener as a POST entity. Here the count and flag are primitive values, so there are
 * no null checks as in the answer and comment handlers.
 */
package app.community.feed;

import android.widget.CompoundButton;


import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class PostLikeListener implements CompoundButton.OnCheckedChangeListener {
    public final OGCommunityPost post;
    public final CommunityPostViewHolder viewHolder;

    public PostLikeListener(OGCommunityPost post, CommunityPostViewHolder viewHolder) {
        this.post = post;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isLiked) {
        OGCommunityPost post = this.post;
        CommunityPostViewHolder viewHolder = this.viewHolder;
            int currentCount = post.getLikeCount();
            boolean currentLiked = post.getLiked();
            boolean notLiked = !currentLiked;
            boolean changed = notLiked && isLiked;
            boolean unliked = currentLiked && !isLiked;
            // Example: 10 stored likes, not liked, toggled on, shows 11. Liked and toggled off, it
            // shows 9. A toggle that matches the stored flag shows 10.
            int cnt = changed ? currentCount + 1 : currentCount;
            if (unliked) {
                cnt = currentCount - 1;
            }
            viewHolder.binding.setLikesText(String.valueOf(cnt));
            CommunityViewHolderListener listener = viewHolder.listener;
            if (listener != null) {
                // The count shown is not passed on; the listener gets only the id, the type and
                // the new state.
                listener.onLikeToggled(post.getObjectId(), CommunityEntityType.POST, isLiked);
            }
    }
}
