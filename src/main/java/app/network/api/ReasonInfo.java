/*
 * Holds a single reason string, which the constructor requires to be non-null and which cannot
 * change afterwards.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonInfo {
    private final String reason;

    public ReasonInfo(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public final String getReason() {
        return this.reason;
    }
}
