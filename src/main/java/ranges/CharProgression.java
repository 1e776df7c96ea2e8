/*
 * Char range stepped by one, iterated by a CharProgressionIterator over its stored bounds.
 */
package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.CharProgressionIterator;
import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char c, char c2) {
        this.first = c;
        // The last element comes from BuiltinSerializers.getProgressionLastElement with step 1,
        // rather than being c2 directly.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
