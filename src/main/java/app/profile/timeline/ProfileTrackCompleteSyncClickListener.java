/*
 * Click handler that asks the holder's timeline action listener to sync one track-complete record
 * with the TrackComplete sync type. It does nothing while that listener is null.
 */
package app.profile.timeline;

import android.view.View;

import life.ongo.android.app.models.api.session.OGTrackComplete;
import life.ongo.android.app.models.api.sync.OGSyncType;

public final class ProfileTrackCompleteSyncClickListener implements View.OnClickListener {
    public final ProfileSessionViewHolder holder;
    public final OGTrackComplete trackComplete;

    @Override
    public final void onClick(View view) {
        // Reading the listener from the holder on each click picks up any listener assigned after
        // this handler was created.
        ProfileTimelineActionListener listener = holder.listener;
        if (listener != null) {
            listener.sync(trackComplete, OGSyncType.TrackComplete);
        }
    }

    public ProfileTrackCompleteSyncClickListener(ProfileSessionViewHolder holder, OGTrackComplete trackComplete) {
        this.holder = holder;
        this.trackComplete = trackComplete;
    }
}
