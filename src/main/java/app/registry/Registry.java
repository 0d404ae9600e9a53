/*
 * Keeps shared mutable static state: a list of named attribute entries, a set of names and a
 * loaded flag.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Registry {
    public static final String tag = "e.c.v.w.a";

    public static boolean loaded = false;

    public static class Entry {
        public String name;
        public Map<String, String> attributes;

        public Entry(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    public static List<Entry> entries = new ArrayList<>();
    /**
     * Unlike entries, a HashSet keeps each name once, unordered.
     */
    public static Set<String> names = new HashSet<>();

}
