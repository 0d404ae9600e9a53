package app.downloads;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;

public final class FirstItemMapper implements d.c.a.c.a {
    public static final FirstItemMapper instance = new FirstItemMapper();

    @Override
    public final Object apply(Object obj) {
        // Every list element must be a SessionDownload or null, or this cast fails.
        return (SessionDownload) ArraysKt___ArraysJvmKt.x((List) obj);
    }
}
