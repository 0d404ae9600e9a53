/*
 * Click handler that asks the run workout holder's map handle to sync the currently bound workout
 * with the DataWorkoutRun sync type.
 */
package app.profile.timeline;

import android.view.View;

import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder;
import life.ongo.android.app.models.api.session.OGRunWorkoutData;
import life.ongo.android.app.models.api.sync.OGSyncType;

public final class ProfileWorkoutRunSyncClickListener implements View.OnClickListener {
    public final ProfileTimelineDataWorkoutRunViewHolder holder;

    @Override
    public final void onClick(View view) {
        OGRunWorkoutData workout = holder.getWorkoutData();
        if (workout != null) {
            // Both a bound workout and a non-null handle from getMapHandle are required. If either
            // is missing, the click is silently ignored.
            ProfileTimelineActionListener listener = holder.getMapHandle();
            if (listener != null) {
                listener.sync(workout, OGSyncType.DataWorkoutRun);
            }
        }
    }

    public ProfileWorkoutRunSyncClickListener(ProfileTimelineDataWorkoutRunViewHolder holder) {
        this.holder = holder;
    }
}
