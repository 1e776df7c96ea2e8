/*
 * Holds a list of items and a map of entries in final fields; EMPTY pairs Collections' shared
 * empty list with its empty map.
 */
package snapshot;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Snapshot {
    public static final Snapshot EMPTY;
    public final Map entries;
    public final List items;

    static {
        Map map = Collections.emptyMap();
        EMPTY = new Snapshot(Collections.emptyList(), map);
    }

    public Snapshot(List items, Map entries) {
        this.entries = entries;
        this.items = items;
    }
}
