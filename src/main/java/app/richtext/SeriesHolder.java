/*
 * addEntry swaps in a new TableRow built by r_2.D0 from the current cells and the entry.
 */
package app.richtext;

import De.A_2;
import De.r_2;
import e3.d_2;

import java.util.Collection;

public final class SeriesHolder {
    public TableRow series = new TableRow(A_2.x);

    public final void addEntry(d_2 composableLambda) {
        this.series = new TableRow(r_2.D0((Collection) this.series.cells, composableLambda));
    }
}
