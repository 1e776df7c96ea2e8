/*
 * Walks a persistent hash trie depth first. path holds one node iterator per level; the one at
 * pathLastIndex reads the data of the current node, and once its data is read the walk goes down
 * into the node's children, then back up to the next child of the level above.
 */
package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class TrieIteratorBase implements Iterator {
    public final IndexedIterator[] path;
    public int pathLastIndex;
    public boolean hasNext = true;

    public TrieIteratorBase(TrieHolder root, IndexedIterator[] path) {
        this.path = path;
        path[0].reset(root.buffer, root.dataSize(), 0);
        this.pathLastIndex = 0;
        ensureNextEntryIsReady();
    }

    /** Goes down from [pathIndex] to the first node with data; returns its level, or -1. */
    private int moveToNextNodeWithData(int pathIndex) {
        IndexedIterator it = path[pathIndex];
        if (it.position < it.size) {
            return pathIndex;
        }
        // Past the data, the remaining slots of the buffer are child nodes.
        while (it.position < it.items.length) {
            TrieHolder node = (TrieHolder) it.items[it.position];
            it.position++;
            IndexedIterator next = path[pathIndex + 1];
            next.reset(node.buffer, node.dataSize(), 0);
            int result = moveToNextNodeWithData(pathIndex + 1);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    private void ensureNextEntryIsReady() {
        IndexedIterator current = path[pathLastIndex];
        if (current.position < current.size) {
            return;
        }
        for (int i = pathLastIndex; i >= 0; i--) {
            int result = moveToNextNodeWithData(i);
            if (result != -1) {
                pathLastIndex = result;
                return;
            }
        }
        hasNext = false;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        Object result = path[pathLastIndex].next();
        ensureNextEntryIsReady();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
