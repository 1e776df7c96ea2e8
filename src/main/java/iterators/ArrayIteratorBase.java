/*
 * Iterator over a persistent hash map trie; what it returns for each pair (entry, key or value)
 * is up to the node iterators in path.
 */
package iterators;

public abstract class ArrayIteratorBase extends TrieIteratorBase {
    public ArrayIteratorBase(ArrayHolder root, IndexedIterator[] path) {
        super(root, path);
    }
}
