/*
 * Holds a single access token string, which the constructor requires to be non-null and which
 * cannot change afterwards.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenHolder {
    private final String access_token;

    public AccessTokenHolder(String access_token) {
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        this.access_token = access_token;
    }

    public final String getAccess_token() {
        return this.access_token;
    }
}
