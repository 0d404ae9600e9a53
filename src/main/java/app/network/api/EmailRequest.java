/*
 * Wraps one email address, which the constructor requires to be non-null and which cannot change
 * afterwards.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class EmailRequest {
    private final String email;

    public EmailRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }
}
