/*
 * Checks that ArrayIterator, walking a root holder with one ArrayEntryIterator per level, yields
 * the root's keys a and b, then c from the child holder stored as the root array's last element.
 */
package iterators;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ArrayIteratorTest {
    @Test
    public void walksKeysOfNodeThenChildren() {
        ArrayHolder child = new ArrayHolder(1, new Object[] {"c", 3});
        ArrayHolder root = new ArrayHolder(2, new Object[] {"a", 1, "b", 2, child});
        IndexedIterator[] path = {new ArrayEntryIterator(1), new ArrayEntryIterator(1)};
        List<Object> keys = new ArrayList<>();
        new ArrayIterator(root, path).forEachRemaining(keys::add);
        assertEquals(List.of("a", "b", "c"), keys);
    }
}
