/*
 * Value holder for per-row placeables, column widths and row heights, with equality and hashing
 * based on list contents. It is the return type of TableMeasurer.measure.
 */
package app.richtext;

import java.util.ArrayList;

public final class Measurements {
    public final ArrayList columnWidths;
    public final ArrayList rowHeights;
    public final ArrayList rowPlaceables;

    /**
     * All three lists must be non-null, because equals and hashCode call methods on each of them.
     */
    public Measurements(ArrayList rowPlaceables, ArrayList columnWidths, ArrayList rowHeights) {
        this.rowPlaceables = rowPlaceables;
        this.columnWidths = columnWidths;
        this.rowHeights = rowHeights;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurements)) {
            return false;
        }
        Measurements measurements = (Measurements) obj;
        return this.rowPlaceables.equals(measurements.rowPlaceables) && this.columnWidths.equals(measurements.columnWidths) && this.rowHeights.equals(measurements.rowHeights);
    }

    public final int hashCode() {
        // Folds the hashes in field order as (31 * rowPlaceables + columnWidths) * 31 +
        // rowHeights.
        return this.rowHeights.hashCode() + ((this.columnWidths.hashCode() + (this.rowPlaceables.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Measurements(rowPlaceables=" + this.rowPlaceables + ", columnWidths=" + this.columnWidths + ", rowHeights=" + this.rowHeights + ")";
    }
}
