/*
 * Holds a single token string, which the constructor requires to be non-null and which cannot
 * change afterwards.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class TokenRequest {
    private final String token;

    public TokenRequest(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }
}
