/*
 * A read-only key/value pair as map iterators return it; kind records which iterator made it.
 */
package entries;

import java.util.Map;
import java.util.Objects;

public final class MapEntry implements Map.Entry {
    public final int kind;
    public final Object key;
    public final Object value;

    public MapEntry(int kind, Object key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        // Entries are read-only, so this always throws, whatever value is passed.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // Any Map.Entry matches when its key and value are equal by Objects.equals, which also
        // handles null keys and values. The kind field takes no part in equality.
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(this.key, entry.getKey()) && Objects.equals(this.value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, where null hashes to 0, so entries equal under equals
        // hash alike. For example, a key and a value with the same hash give 0.
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints key=value, and a null key or value shows as null.
        return this.key + "=" + this.value;
    }
}
