/*
 * Handles a tap on a video player. At tap time it reads the post id and stream URL from the
 * holder's current entity, passes both to the holder's listener through onEditSaved, and logs a
 * "community-feed-video-fullscreen" analytics event.
 */
package app.community.feed;

import android.view.View;


import java.util.Map;

import kotlin.Pair;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class FullscreenClickListener implements View.OnClickListener {
    public final CommunityEntityViewHolder viewHolder;
    public final CommunityEntityType entityType;

    public FullscreenClickListener(CommunityEntityViewHolder viewHolder,
            CommunityEntityType entityType) {
        this.viewHolder = viewHolder;
        this.entityType = entityType;
    }

    @Override
    public final void onClick(View view) {
        // Get tapped story id from current entity

        final String postId =
                viewHolder.mItem == null ? null : (viewHolder.mItem.getCommunityEntityObj() == null ? null : viewHolder.mItem.getCommunityEntityObj().getObjectId());

        // When either the id or the stream URL is missing, the tap returns with no callback and no
        // analytics event.
        if (postId == null) return;

        final String streamUrl =
                viewHolder.mItem == null
                        ? null
                        : (viewHolder.mItem.getCommunityEntityResource() == null ? null : viewHolder.mItem.getCommunityEntityResource().getStreamUrl());

        if (streamUrl == null) return;

        if (viewHolder.listener != null) viewHolder.listener.onEditSaved(postId, streamUrl);

        // Only posts attach the id under "newsfeed_story"; every other entity type logs the event
        // with null params.
        Map<String, String> params =
                entityType == CommunityEntityType.POST
                        ? kotlin.collections.MapsKt.mapOf(new Pair<>("newsfeed_story", postId))
                        : null;

        AnalyticsTracker.INSTANCE.track("community-feed-video-fullscreen", params);
    }
}
