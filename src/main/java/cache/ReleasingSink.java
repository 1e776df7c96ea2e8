/*
 * Stream wrapper that, on close, gives up its hold on one DiskCache entry. The entry is removed
 * through the cache when it is pending removal and no holds remain.
 */
package cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ReleasingSink extends ForwardingSource {

    public boolean closed;

    public final DiskCache cache;

    public final CacheEntry entry;

    public ReleasingSink(Source delegate, DiskCache diskLruCache, CacheEntry entry) {
        super(delegate);
        this.cache = diskLruCache;
        this.entry = entry;
    }

    /** Releases the entry's lock once; removes the entry if it is the last lock on a pending removal. */
    @Override
    public final void close() throws IOException {
        super.close();
        // super.close() runs on every call, but the count drops only on the first. If
        // super.close() throws, the count is left unchanged.
        if (!this.closed) {
            this.closed = true;
            DiskCache diskLruCache = this.cache;
            CacheEntry cacheEntry = this.entry;
            synchronized (diskLruCache) {
                // The count is changed under the cache's monitor. For example 2 becomes 1 with no
                // removal, and only 0 with pendingRemoval set removes the entry.
                int i = cacheEntry.lockCount - 1;
                cacheEntry.lockCount = i;
                if (i == 0 && cacheEntry.pendingRemoval) {
                    diskLruCache.removeEntry(cacheEntry);
                }
            }
        }
    }
}
