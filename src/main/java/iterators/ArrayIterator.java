/*
 * Final subclass that passes an ArrayHolder and its IndexedIterator array straight to
 * ArrayIteratorBase and adds no behaviour.
 */
package iterators;

public final class ArrayIterator extends ArrayIteratorBase {
	public ArrayIterator(ArrayHolder arrayData, IndexedIterator[] itemCreators) {
		super(arrayData, itemCreators);
	}
}
