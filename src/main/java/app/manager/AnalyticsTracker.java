/*
 * Sends each analytics event to up to three backends, Rudder, Segment and AppsFlyer, each gated by
 * its own public static flag. The flags start false and the Rudder client starts null, so calls
 * send nothing until setup code assigns them. The attribute-taking track does all the sending: the
 * one-argument overload passes null, and trackScreen sends a screen-viewed event with the screen
 * name as an attribute.
 */
package app.manager;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.rudderstack.android.sdk.core.RudderClient;
import com.rudderstack.android.sdk.core.RudderProperty;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import life.ongo.android.app.OGApplication;

public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Read on every Rudder send; while it is null, Rudder events are dropped even if rudderEnabled
     * is true.
     */
    public static RudderClient rudderClient = null;
    public static boolean rudderEnabled = false;
    public static boolean segmentEnabled = false;
    public static boolean appsFlyerEnabled = false;

    public static void track(String name, Map<String, ? extends Object> attributes) {
        Context context = OGApplication.Companion.getAppContext();
        // Null and empty maps are treated alike, so Rudder gets only the event name rather than an
        // empty property set.
        boolean attributesIsNullOrEmpty = attributes == null || attributes.isEmpty();
        // Rudder
        if (rudderEnabled) {
            if (attributesIsNullOrEmpty) {
                // No properties: track the event name only
                RudderClient rudderClient = AnalyticsTracker.rudderClient;
                if (rudderClient != null) {
                    rudderClient.track(name);
                }
            } else {
                // Otherwise attach the properties
                RudderProperty properties = new RudderProperty();
                for ( Map.Entry<String, ? extends Object> entry : attributes.entrySet() ) {
                    properties.putValue(entry.getKey(), entry.getValue());
                }
                RudderClient rudderClient = AnalyticsTracker.rudderClient;
                if (rudderClient != null) {
                    rudderClient.track(name, properties);
                }
            }
        }

        // Segment
        if (segmentEnabled) {
            if (attributes == null || attributes.isEmpty()) {
                Analytics.with(context)
                        .track(name, null, null);
            } else {
                Properties properties = new Properties();
                for ( Map.Entry<String, ? extends Object> entry : attributes.entrySet() ) {
                    properties.put(entry.getKey(), entry.getValue());
                }
                Analytics.with(context)
                        .track(name, properties, null);
            }
        }

        // AppsFlyer
        if (appsFlyerEnabled) {
            Context context2 = OGApplication.Companion.getAppContext();
            // AppsFlyer gets the caller's map itself, including null when there are no attributes.
            AppsFlyerLib.getInstance().logEvent(context2, name, (Map) attributes);
        }
    }

    /** Sends one event with no attributes. */
    public static void track(String name) {
        track(name, null);
    }

    /** Tracks a screen view with no attributes. */
    public static void trackScreen(String name) {
        trackScreen(name, null);
    }

    public static void trackScreen(String name, Map<String, ? extends Object> attributes) {
        // The attributes are copied into a new mutable map, so adding the screen key never changes
        // the caller's map, which may be read-only.
        Map extendedAttributes =
                attributes == null ? null : MapsKt.toMutableMap(attributes);

        if (extendedAttributes == null) {
            extendedAttributes = new LinkedHashMap<>();
        }
        // Set after the copy, so it replaces any caller attribute named screen:
        // trackScreen("Home", {screen: "x", id: 3}) sends screen-viewed with {screen: "Home", id:
        // 3}.
        extendedAttributes.put("screen", name);
        track("screen-viewed", extendedAttributes);
    }
}
