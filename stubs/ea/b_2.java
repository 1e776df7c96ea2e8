/*
 * Stands in for Guava's private Ints.IntArrayAsList (com.google.common.primitives, not public API)
 * under its shortened name: a fixed-size list view of the ints x[Y] up to x[Z].
 */
package ea;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class b_2 extends AbstractList<Integer> implements RandomAccess {
    public final int[] x;
    public final int Y;
    public final int Z;

    public b_2(int start, int end, int[] array) {
        this.x = array;
        this.Y = start;
        this.Z = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return x[Y + index];
    }

    @Override
    public int size() {
        return Z - Y;
    }
}
