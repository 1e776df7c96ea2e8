/*
 * One node of a persistent hash trie: buffer holds the node's own data first (dataSize slots) and
 * then its child nodes, each a TrieHolder.
 */
package iterators;

public abstract class TrieHolder {
    public Object[] buffer;

    public TrieHolder(Object[] buffer) {
        this.buffer = buffer;
    }

    /** How many of the buffer's first slots are data, not child nodes. */
    public abstract int dataSize();
}
