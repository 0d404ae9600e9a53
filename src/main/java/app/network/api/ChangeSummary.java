/*
 * Pairs a list of change strings with an integer total. The two are set separately, so the total
 * is not checked against the list's size.
 */
package app.network.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeSummary {
    private final List<String> changes;
    private final int total;

    public ChangeSummary(List<String> changes, int total) {
        Intrinsics.checkNotNullParameter(changes, "changes");
        this.changes = changes;
        this.total = total;
    }

    public final List<String> getChanges() {
        return this.changes;
    }

    public final int getTotal() {
        return this.total;
    }
}
