// Stand-in for RudderStack's RudderProperty (see RudderClient.java): a map of event properties.
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderProperty {
    public final Map<String, Object> map = new HashMap<>();

    public void putValue(String key, Object value) { map.put(key, value); }
}
