/*
 * `Function1` over list indexes that looks up the item at the given position and returns null; all
 * twelve branches, chosen by `kind`, do exactly the same.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemGetter implements Function1 {
    public final int kind;
    /**
     * The constructor stores the list reference as given, so later changes made by its owner are
     * visible here.
     */
    public final List items;

    public ItemGetter(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    // Reads the item at the index and reports no content type.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 0:
                // The lookup result is discarded, but it still throws `IndexOutOfBoundsException`
                // for an index below 0 or at or past the size, and `ClassCastException` for a
                // non-`Number` index; a `Long` 3 reads item 3.
                this.items.get(((Number) index).intValue());
                return null;
            case 1:
                this.items.get(((Number) index).intValue());
                return null;
            case 2:
                this.items.get(((Number) index).intValue());
                return null;
            case 3:
                this.items.get(((Number) index).intValue());
                return null;
            case 4:
                this.items.get(((Number) index).intValue());
                return null;
            case 5:
                this.items.get(((Number) index).intValue());
                return null;
            case 6:
                this.items.get(((Number) index).intValue());
                return null;
            case 7:
                this.items.get(((Number) index).intValue());
                return null;
            case 8:
                this.items.get(((Number) index).intValue());
                return null;
            case 9:
                this.items.get(((Number) index).intValue());
                return null;
            case 10:
                this.items.get(((Number) index).intValue());
                return null;
            // Covers kind 11 and every other value.
            default:
                this.items.get(((Number) index).intValue());
                return null;
        }
    }
}
