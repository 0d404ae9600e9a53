/*
 * Handles a click on a community post row in the profile timeline. It logs a
 * "profile-activity-selected" analytics event keyed by the timeline type and the post's object id,
 * then navigates from the profile screen to the community entity detail screen for that post. Both
 * the type and the post are fixed at construction, so each instance serves exactly one bound post.
 */
package app.profile.timeline;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.manager.AnalyticsTracker;

import app.profile.listeners.ProfileFragmentDirections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import life.ongo.android.app.extensions.NavControllerKt;

import life.ongo.android.app.models.api.profile.OGProfileTimelineType;
import life.ongo.android.app.models.local.profile.OGProfileCommunityPost;

public final class ProfileCommunityPostClickListener implements View.OnClickListener {
    public final OGProfileTimelineType type;
    public final OGProfileCommunityPost post;

    @Override
    public final void onClick(View view) {
        // Both fields are dereferenced without checks, so a null type or post throws here before
        // anything is tracked or navigated.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("activity_type", type.getKey());
        pairs[1] = new Pair<>("id", post.getObjectId());
        Map map = MapsKt.mapOf(pairs);
        AnalyticsTracker.INSTANCE.track("profile-activity-selected", map);

        ProfileFragmentDirections.ActionProfileFragmentToCommunityEntityDetailFragment directions =
                new ProfileFragmentDirections.ActionProfileFragmentToCommunityEntityDetailFragment(
                        post.getObjectId(), "newsfeed-story");
        NavController controller = Navigation.findNavController(view);
        NavControllerKt.navigateSafe(controller, directions);
    }

    public ProfileCommunityPostClickListener(OGProfileTimelineType type, OGProfileCommunityPost post) {
        this.type = type;
        this.post = post;
    }
}
