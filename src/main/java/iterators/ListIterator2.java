/*
 * Final subclass that passes a ListHolder and its IndexedIterator array straight to
 * ListIteratorBase and adds no behaviour.
 */
package iterators;

public final class ListIterator2 extends ListIteratorBase {
	public ListIterator2(ListHolder listData, IndexedIterator[] itemCreators) {
		super(listData, itemCreators);
	}
}
