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

    /**
     * The id handed out for name, assigning the next one the first time a name is seen.
     */
    public long keyToId(String name) {
        Long id = nameToId.get(name);
        if (id == null) {
            id = lastId.incrementAndGet();
            nameToId.put(name, id);
            idToName.put(id, name);
        }
        return id;
    }
}
