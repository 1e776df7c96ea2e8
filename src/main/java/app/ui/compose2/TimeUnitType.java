/*
 * Wraps an int unit compared by value; 0 prints as Hour, 1 as Minute and any other value as an
 * empty string.
 */
package app.ui.compose2;

public final class TimeUnitType {
    /**
     * Plain int comparison, used by toString to pick the label.
     */
    public static final boolean equalsImpl(int first, int second) {
        return first == second;
    }

    public final int unit;

    public TimeUnitType(int unit) {
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TimeUnitType) && unit == ((TimeUnitType) obj).unit;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(unit);
    }

    @Override
    public final String toString() {
        int unit = this.unit;
        return equalsImpl(unit, 0) ? "Hour" : equalsImpl(unit, 1) ? "Minute" : "";
    }
}
