package app.idcache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

// Two-way mapping between names and numeric ids.
public final class IdCache {

    /**
     * Each name entry is meant to have its reverse in idToName; both are plain HashMaps, so
     * concurrent callers must coordinate.
     */
    public final Map<String, Long> nameToId;
    public final Map<Long, String> idToName;

    /**
     * Starts at 0.
     */
    public AtomicLong lastId;

    public IdCache() {
        this.nameToId = new HashMap<>();
        this.idToName = new HashMap<>();
        this.lastId = new AtomicLong(0L);
    }
}
