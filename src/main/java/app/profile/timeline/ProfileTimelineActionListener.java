/*
 * Callbacks that timeline rows use to ask their host to sync an object with a given sync type, or
 * to open a deep link URL.
 */
package app.profile.timeline;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.sync.OGSyncType;

public interface ProfileTimelineActionListener {
    void sync(OGObject data, OGSyncType syncType);

    void openDeepLink(String url);
}
