// Stand-in for RudderStack's RudderTraits (see RudderClient.java): the user traits sent with identify.
package com.rudderstack.android.sdk.core;

public class RudderTraits {
    public String createdAt;

    public RudderTraits putCreatedAt(String createdAt) { this.createdAt = createdAt; return this; }
}
