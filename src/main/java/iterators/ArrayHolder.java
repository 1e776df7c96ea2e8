/*
 * A node of a persistent hash map trie: entryCount keys and values side by side, then the child
 * nodes.
 */
package iterators;

public final class ArrayHolder extends TrieHolder {
    public final int entryCount;

    public ArrayHolder(int entryCount, Object[] buffer) {
        super(buffer);
        this.entryCount = entryCount;
    }

    @Override
    public int dataSize() {
        return 2 * entryCount;
    }
}
