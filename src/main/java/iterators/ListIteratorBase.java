/*
 * Iterator over a persistent hash set trie, one element per step of the node iterators in path.
 */
package iterators;

public abstract class ListIteratorBase extends TrieIteratorBase {
    public ListIteratorBase(ListHolder root, IndexedIterator[] path) {
        super(root, path);
    }
}
