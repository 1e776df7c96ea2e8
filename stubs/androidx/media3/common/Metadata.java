// Stand-in for androidx.media3.common.Metadata (Google Maven only): the metadata entries a decoder returns.
package androidx.media3.common;

import java.util.Arrays;
import java.util.List;

public final class Metadata {
    /** One entry of the metadata. */
    public interface Entry {}

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
