/*
 * Stands in for Crashlytics' custom-keys map (firebase-crashlytics, served on Google's Maven only):
 * keys and values cut to the longest length allowed, at most 64 keys.
 */
package keys;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class KeyValueMap {
    private final Map<String, String> entries = new LinkedHashMap<>();
    private final int maxLength;

    public KeyValueMap(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Stores the pair; false when nothing changed (same value, or a new key past the limit). */
    public synchronized boolean put(String key, String value) {
        String k = cut(key);
        String v = value == null ? "" : cut(value);
        if (entries.containsKey(k)) {
            return !Objects.equals(entries.put(k, v), v);
        }
        if (entries.size() >= 64) {
            return false;
        }
        entries.put(k, v);
        return true;
    }

    private String cut(String text) {
        String trimmed = text.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
