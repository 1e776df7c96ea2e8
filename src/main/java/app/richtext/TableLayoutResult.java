/*
 * Value holder for row and column offset lists, with equality and hashing based on list contents.
 */
package app.richtext;

import java.util.ArrayList;

public final class TableLayoutResult {
    public final ArrayList columnOffsets;
    public final ArrayList rowOffsets;

    /**
     * Takes rowOffsets first, unlike the field order. Both lists must be non-null, because equals
     * and hashCode call methods on them.
     */
    public TableLayoutResult(ArrayList rowOffsets, ArrayList columnOffsets) {
        this.rowOffsets = rowOffsets;
        this.columnOffsets = columnOffsets;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableLayoutResult)) {
            return false;
        }
        TableLayoutResult tableLayoutResult = (TableLayoutResult) obj;
        return this.rowOffsets.equals(tableLayoutResult.rowOffsets) && this.columnOffsets.equals(tableLayoutResult.columnOffsets);
    }

    public final int hashCode() {
        // Computes 31 * rowOffsets hash + columnOffsets hash, so swapping the two lists generally
        // changes the result.
        return this.columnOffsets.hashCode() + (this.rowOffsets.hashCode() * 31);
    }

    public final String toString() {
        return "TableLayoutResult(rowOffsets=" + this.rowOffsets + ", columnOffsets=" + this.columnOffsets + ")";
    }
}
