// Stand-in for the RudderStack analytics SDK (com.rudderstack.android.sdk:core), which this build
// cannot resolve. Only the members the app calls; the analytics service is not rebuilt: events are
// kept in memory on the client and sent nowhere.
package com.rudderstack.android.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RudderClient {
    private static RudderClient instance;

    public final String writeKey;
    public final RudderConfig config;
    public final List<String> events = new ArrayList<>();
    public String userId;
    public RudderTraits traits;

    private RudderClient(String writeKey, RudderConfig config) {
        this.writeKey = writeKey;
        this.config = config;
    }

    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (instance == null) instance = new RudderClient(writeKey, config);
        return instance;
    }

    public void track(String event) { events.add(event); }

    public void track(String event, RudderProperty property) { events.add(event); }

    public void identify(String userId, RudderTraits traits, Object option) {
        this.userId = userId;
        this.traits = traits;
    }

    public void reset() {
        userId = null;
        traits = null;
    }
}
