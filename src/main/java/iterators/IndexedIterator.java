/*
 * Base of the iterators over one node's array: items holds the elements (for maps, keys and
 * values side by side), size how many slots are in use, and position the next slot to read.
 * Subclasses read from position in next and move it on.
 */
package iterators;

import java.util.Iterator;

public abstract class IndexedIterator implements Iterator {
    public Object[] items = new Object[0];
    public int size;
    public int position;

    /** Points this iterator at [items], of which [size] slots are in use, starting at [position]. */
    public final void reset(Object[] items, int size, int position) {
        this.items = items;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
