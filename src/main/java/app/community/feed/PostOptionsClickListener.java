/*
 * On a tap on a post's options, builds edit arguments only when the current user owns the post. It
 * then hands the post id, the POST type, the owner and those arguments to the holder's
 * entity-click dispatch.
 */
package app.community.feed;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class PostOptionsClickListener implements View.OnClickListener {
    public final OGCommunityPost post;
    public final CommunityPostViewHolder viewHolder;

    public PostOptionsClickListener(OGCommunityPost post, CommunityPostViewHolder viewHolder) {
        this.post = post;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        OGCommunityPost post = this.post;
        CommunityPostViewHolder viewHolder = this.viewHolder;
            OGObject owner = post.getOwner();
            Bundle args = null;
            // The owner check is null-safe. For any other user, args stays null. For the owner,
            // only the post text is passed, with no parent id as answers have.
            if (Objects.equals(owner == null ? null : owner.getObjectId(), OGUser.Companion.getCurrentUserId())) {
                args = new Bundle();
                args.putString("textDescription", post.getText());
            }
            // Mask 240 leaves the last four parameters at their defaults
            viewHolder.dispatchEntityClick(post.getObjectId(), CommunityEntityType.POST, post.getOwner(), args, null, null, null, null);
    }
}
