/*
 * Shared androidx Function that reduces a list of session downloads to its first element, or null
 * when the list is empty.
 */
package app.downloads;

import java.util.List;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

public final class SingleItemMapper implements Function<List<SessionDownload>, SessionDownload> {
    public static final SingleItemMapper instance = new SingleItemMapper();

    @Override
    public final SessionDownload apply(List<SessionDownload> obj) {
        // Same mapping as FirstItemMapper.
        return CollectionsKt.firstOrNull(obj);
    }
}
