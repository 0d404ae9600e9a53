/*
 * Pairs a title with a description, and both must be non-null. The constructor takes the title
 * first, which is the reverse of the field declaration order.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class TitledText {
    private final String description;
    private final String title;

    public TitledText(String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }
}
