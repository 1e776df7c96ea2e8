/*
 * A node of a persistent hash set trie: elementCount elements, then the child nodes.
 */
package iterators;

public final class ListHolder extends TrieHolder {
    public final int elementCount;

    public ListHolder(int elementCount, Object[] buffer) {
        super(buffer);
        this.elementCount = elementCount;
    }

    @Override
    public int dataSize() {
        return elementCount;
    }
}
