/*
 * addEntry swaps in a new TableRow built by r_2.D0 from the current cells and the entry.
 */
package app.richtext;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.Collection;

public final class SeriesHolder {
    public TableRow series = new TableRow(CollectionsKt.emptyList());

    public final void addEntry(ComposableLambdaImpl composableLambda) {
        this.series = new TableRow(CollectionsKt.plus((Collection) this.series.cells, composableLambda));
    }
}
