// Stand-in for RudderStack's RudderConfig (see RudderClient.java): holds the settings it is built with.
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    public final String dataPlaneUrl;
    public final boolean trackLifecycleEvents;
    public final boolean recordScreenViews;

    RudderConfig(String dataPlaneUrl, boolean trackLifecycleEvents, boolean recordScreenViews) {
        this.dataPlaneUrl = dataPlaneUrl;
        this.trackLifecycleEvents = trackLifecycleEvents;
        this.recordScreenViews = recordScreenViews;
    }

    public static class Builder {
        private String dataPlaneUrl;
        private boolean trackLifecycleEvents;
        private boolean recordScreenViews;

        public Builder withDataPlaneUrl(String url) { dataPlaneUrl = url; return this; }

        public Builder withTrackLifecycleEvents(boolean track) { trackLifecycleEvents = track; return this; }

        public Builder withRecordScreenViews(boolean record) { recordScreenViews = record; return this; }

        /**
         * Settings left unset stay null or false, whereas the RudderStack builder supplies its own
         * defaults.
         */
        public RudderConfig build() { return new RudderConfig(dataPlaneUrl, trackLifecycleEvents, recordScreenViews); }
    }
}
