// Stand-in for Intercom's identity.Registration (see ../Intercom.java): holds the identity it is given.
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {
    public String userId;
    public String email;
    public UserAttributes attributes;

    public static Registration create() { return new Registration(); }

    public Registration withUserId(String userId) { this.userId = userId; return this; }

    public Registration withEmail(String email) { this.email = email; return this; }

    public Registration withUserAttributes(UserAttributes attributes) { this.attributes = attributes; return this; }
}
