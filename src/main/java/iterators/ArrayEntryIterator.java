package iterators;

import entries.MapEntry;

/**
 * Iterator over an array that holds keys and values side by side. Depending on
 * the operation it returns entries, keys or values.
 *
 * @see java.util.Iterator
 */
public final class ArrayEntryIterator extends IndexedIterator {
	/**
	 * What to return for each key/value pair:
	 * <ul>
	 * <li>0 = an entry made from the pair</li>
	 * <li>1 = the key</li>
	 * <li>2 = the value</li>
	 * </ul>
	 */
	public final int operation;

	public ArrayEntryIterator(int operation) {
		super();
		this.operation = operation;
	}

	/**
	 * @return  Element for the pair to which the iterator is currently pointing,
	 * 			after which it points to the next pair.
	 */
	@Override
	public Object next() {
		switch (operation) {
			case 0:
				// Arguments are evaluated left to right, so the key at position and the value at
				// position+1 are read, and position advances by two.
				return new MapEntry(1, items[position++], items[position++]);
			case 1: {
				int index = position;
				position = index + 2;
				return items[index];
			}
			// Any operation other than 0 or 1 returns the value. For example, position 4 returns
			// items[5] and moves to 6.
			default: {
				int index = position;
				position = index + 2;
				return items[index + 1];
			}
		}
	}
}
