/*
 * Handles a click on a track-complete row. It first tracks "profile-activity-selected" with the
 * TRACK_COMPLETE type and the row id. It then asks the holder's timeline action listener to open
 * the stored deep link. Tracking happens even when no listener is set, in which case the deep link
 * is simply not opened.
 */
package app.profile.timeline;

import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.models.api.profile.OGProfileTimelineType;

public final class ProfileTrackCompleteDeepLinkClickListener implements View.OnClickListener {
    public final String id;
    public final ProfileSessionViewHolder holder;
    public final String deepLink;

    @Override
    public final void onClick(View view) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("activity_type", OGProfileTimelineType.TRACK_COMPLETE);
        // A null id is logged as an empty string, so the event always carries an "id" entry.
        pairs[1] = new Pair<>("id", id == null ? "" : id);
        Map map = MapsKt.mapOf(pairs);
        AnalyticsTracker.INSTANCE.track("profile-activity-selected", map);

        // The listener is looked up on the holder at click time, so it reflects whatever is
        // assigned when the user taps.
        ProfileTimelineActionListener listener = holder.listener;
        if (listener != null) {
            listener.openDeepLink(deepLink);
        }
    }

    public ProfileTrackCompleteDeepLinkClickListener(String id, ProfileSessionViewHolder holder, String deepLink) {
        this.id = id;
        this.holder = holder;
        this.deepLink = deepLink;
    }
}
