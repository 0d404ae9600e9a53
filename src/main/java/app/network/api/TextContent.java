/*
 * Holds a single text string, which the constructor requires to be non-null and which cannot
 * change afterwards.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class TextContent {
    private final String text;

    public TextContent(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
