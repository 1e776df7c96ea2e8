/*
 * Measures a table whose rows are lists of e0_2 cells. Each cell is measured once under one shared
 * constraints value. The results are then scanned per column for widths and per row for heights,
 * and all three lists go into Measurements.
 */
package app.richtext;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import runtime.LayoutUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SeriesLayoutCalculator implements TableMeasurer {
    public final int $windowSize;

    public SeriesLayoutCalculator(int i) {
        this.$windowSize = i;
    }

    @Override
    public final Measurements measure(ArrayList arrayList, long j) {
        Integer next;
        // Column count comes from the first row alone; an empty row list throws here, and a later
        // shorter row throws IndexOutOfBoundsException in the width scan.
        int size = ((List) arrayList.get(0)).size();
        int i = this.$windowSize;
        long encodeConstraints = ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE);
        // Measure every cell of every row with the same constraints
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Iterable iterable = (List) it.next();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                arrayList3.add(LayoutUtils.measure((Measurable) it2.next(), encodeConstraints));
            }
            arrayList2.add(arrayList3);
        }
        // Column widths: widest cell of each column, at least 10
        IntRange until = RangesKt.until(0, size);
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
        Iterator it3 = until.iterator();
        while (it3.hasNext()) {
            int iNextInt = ((IntIterator) it3).nextInt();
            Iterator it4 = arrayList2.iterator();
            if (!it4.hasNext()) {
                next = null;
            } else {
                // Seeds with row 0's width in this column, then keeps the larger value; with no
                // rows, next stays null and becomes 0.
                next = Integer.valueOf(((Placeable) ((List) it4.next()).get(iNextInt)).getWidth());
                while (it4.hasNext()) {
                    Integer numValueOf = Integer.valueOf(((Placeable) ((List) it4.next()).get(iNextInt)).getWidth());
                    int iIntValue = next.intValue();
                    if (((Comparable) iIntValue).compareTo(numValueOf) < 0) {
                        next = numValueOf;
                    }
                }
            }
            // Example: widths 6 and 14 give 14; widths 4 and 7 give 7, which is raised to 10.
            arrayList4.add(Integer.valueOf(Math.max(next != null ? next.intValue() : 0, 10)));
        }
        // Row heights: tallest cell of each row
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        for (List list : (ArrayList<List>) arrayList2) {
            Iterator it5 = list.iterator();
            // A row with no cells throws NoSuchElementException instead of getting height 0.
            if (!it5.hasNext()) {
                throw new NoSuchElementException();
            }
            int i2 = ((Placeable) it5.next()).getHeight();
            while (it5.hasNext()) {
                int i3 = ((Placeable) it5.next()).getHeight();
                if (i2 < i3) {
                    i2 = i3;
                }
            }
            arrayList5.add(Integer.valueOf(i2));
        }
        // Widths are indexed by column and heights by row, matching the nested placeable lists.
        return new Measurements(arrayList2, arrayList4, arrayList5);
    }
}
