/*
 * Copies the given map into its own LinkedHashMap, so later changes to the source do not show.
 * createKeySet wraps a new read-only key view on every call.
 */
package audio;

import java.util.LinkedHashMap;
import java.util.Map;

/** An unmodifiable map in insertion order. Callers keep its key set in keySetCache once made. */
public final class FixedMap {
    private final Map<Object, Object> entries;
    public FixedSet keySetCache;

    public FixedMap(Map<Object, Object> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }

    public FixedSet createKeySet() {
        return new FixedSet(this.entries.keySet());
    }
}
