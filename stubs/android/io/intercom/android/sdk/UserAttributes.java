// Stand-in for Intercom's UserAttributes (see Intercom.java): holds the attributes it is built with.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    public final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) { this.attributes = attributes; }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withUserId(String userId) { attributes.put("user_id", userId); return this; }

        public Builder withEmail(String email) { attributes.put("email", email); return this; }

        public Builder withName(String name) { attributes.put("name", name); return this; }

        public UserAttributes build() { return new UserAttributes(new HashMap<>(attributes)); }
    }
}
