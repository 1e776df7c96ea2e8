/*
 * Yields ints from a start to finalElement by step, and tracks the end with a hasMore flag rather
 * than a bound comparison.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

    public final int finalElement;

    public boolean hasMore;

    public int next;

    public final int step;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.finalElement = i2;
        boolean z = false;
        // The iterator is non-empty when start <= final for a positive step, and otherwise when
        // start >= final.
        if (i3 > 0 ? i <= i2 : i >= i2) {
            z = true;
        }
        this.hasMore = z;
        this.next = !z ? i2 : i;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // finalElement must be reachable from the start by whole steps. (1,5,2) yields 1, 3, 5,
        // and one more nextInt call throws.
        if (i == this.finalElement) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
}
