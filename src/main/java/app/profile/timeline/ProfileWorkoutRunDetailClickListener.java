/*
 * Handles a click on a run workout row. It reads the workout currently bound to the holder, and
 * only if that workout has an object id does it proceed. It tracks "profile-activity-selected"
 * with the DATA_WORKOUT_RUN type and that id. It then navigates from the profile screen to the run
 * summary screen for the same id. Because the workout is fetched at click time, one listener stays
 * correct when the holder is rebound to another workout.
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

import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder;
import life.ongo.android.app.models.api.profile.OGProfileTimelineType;
import life.ongo.android.app.models.api.session.OGRunWorkoutData;

public final class ProfileWorkoutRunDetailClickListener implements View.OnClickListener {
    public final ProfileTimelineDataWorkoutRunViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The workout is taken from the holder at click time rather than at construction, so a
        // recycled row reports its current workout.
        OGRunWorkoutData workout = holder.getWorkoutData();
        String workoutId = workout == null ? null : workout.getObjectId();
        // A missing workout or a null id skips everything: no analytics event is sent and no
        // navigation happens.
        if (workoutId != null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("activity_type", OGProfileTimelineType.DATA_WORKOUT_RUN);
            pairs[1] = new Pair<>("id", workoutId);
            Map map = MapsKt.mapOf(pairs);
            AnalyticsTracker.INSTANCE.track("profile-activity-selected", map);

            ProfileFragmentDirections.ActionProfileFragmentToProfileRunSummaryFragment directions =
                    new ProfileFragmentDirections.ActionProfileFragmentToProfileRunSummaryFragment(workoutId);
            NavController controller = Navigation.findNavController(view);
            NavControllerKt.navigateSafe(controller, directions);
        }
    }

    public ProfileWorkoutRunDetailClickListener(ProfileTimelineDataWorkoutRunViewHolder holder) {
        this.holder = holder;
    }
}
