/*
 * Wraps a list of cells; equality, hash and string form all delegate to that list.
 */
package app.richtext;

import java.util.List;

// Holds a row of table cells.
public final class TableRow {

    /**
     * Typed as Object, although the constructor only accepts a List.
     */
    public final Object cells;

    public TableRow(List cells) {
        this.cells = cells;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableRow)) {
            return false;
        }
        return this.cells.equals(((TableRow) obj).cells);
    }

    public final int hashCode() {
        return this.cells.hashCode();
    }

    public final String toString() {
        return "TableRow(cells=" + this.cells + ")";
    }
}
