package app.downloads;

import java.util.List;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

public final class FirstItemMapper implements Function<List<SessionDownload>, SessionDownload> {
    public static final FirstItemMapper instance = new FirstItemMapper();

    @Override
    public final SessionDownload apply(List<SessionDownload> obj) {
        // The first download of the list, or null when the list is empty.
        return CollectionsKt.firstOrNull(obj);
    }
}
