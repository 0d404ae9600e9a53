package app.downloads;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;

public final class SingleItemMapper implements d.c.a.c.a {
    public static final SingleItemMapper instance = new SingleItemMapper();

    @Override
    public final Object apply(Object obj) {
        // Same mapping as FirstItemMapper; the cast needs SessionDownload or null.
        return (SessionDownload) ArraysKt___ArraysJvmKt.x((List) obj);
    }
}
