/*
 * Click handler that asks the holder's timeline action listener to sync one session-complete
 * record with the TrackSessionComplete sync type.
 */
package app.profile.timeline;

import android.view.View;

import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.sync.OGSyncType;

public final class ProfileSessionCompleteSyncClickListener implements View.OnClickListener {
    public final ProfileSessionViewHolder holder;
    public final OGSessionComplete sessionComplete;

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder at click time, not at construction, so a listener
        // set later still takes effect. While it is null, the click does nothing.
        ProfileTimelineActionListener listener = holder.listener;
        if (listener != null) {
            listener.sync(sessionComplete, OGSyncType.TrackSessionComplete);
        }
    }

    public ProfileSessionCompleteSyncClickListener(ProfileSessionViewHolder holder, OGSessionComplete sessionComplete) {
        this.holder = holder;
        this.sessionComplete = sessionComplete;
    }
}
