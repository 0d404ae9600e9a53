/*
 * Handles a click on a community question row in the profile timeline, mirroring the post
 * listener. It tracks "profile-activity-selected" with the timeline type's key and the question's
 * object id. It then opens the community entity detail screen for that id. Type and question are
 * fixed at construction and must be non-null, since getKey and getObjectId are called on them
 * unchecked.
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
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestion;

public final class ProfileCommunityQuestionClickListener implements View.OnClickListener {
    public final OGProfileTimelineType type;
    public final OGProfileCommunityQuestion question;

    @Override
    public final void onClick(View view) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("activity_type", type.getKey());
        pairs[1] = new Pair<>("id", question.getObjectId());
        Map map = MapsKt.mapOf(pairs);
        AnalyticsTracker.INSTANCE.track("profile-activity-selected", map);

        ProfileFragmentDirections.ActionProfileFragmentToCommunityEntityDetailFragment directions =
                new ProfileFragmentDirections.ActionProfileFragmentToCommunityEntityDetailFragment(
                        question.getObjectId(), "question");
        NavController controller = Navigation.findNavController(view);
        NavControllerKt.navigateSafe(controller, directions);
    }

    public ProfileCommunityQuestionClickListener(OGProfileTimelineType type, OGProfileCommunityQuestion question) {
        this.type = type;
        this.question = question;
    }
}
