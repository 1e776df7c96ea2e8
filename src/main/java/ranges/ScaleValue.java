/*
 * Float range from 0.0 up to an inclusive end. Emptiness, equality, hashing and text all come from
 * that one end value.
 */
package ranges;

public final class ScaleValue implements ClosedRange {

    public final float endInclusive;

    public ScaleValue(float scaleValue) {
        this.endInclusive = scaleValue;
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Numbers, or the cast throws ClassCastException, and they are
        // compared as floats.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScaleValue) {
            // Any two empty ranges are equal whatever their ends, so ends -1 and -5 compare equal.
            if (isEmpty() && ((ScaleValue) obj).isEmpty()) {
                return true;
            }
            ScaleValue scaleValue = (ScaleValue) obj;
            scaleValue.getClass();
            if (this.endInclusive == scaleValue.endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Float.hashCode(0.0f) is 0, so a non-empty range hashes to Float.hashCode(end); 1.0f
        // gives 1065353216.
        return Float.hashCode(this.endInclusive) + (Float.hashCode(0.0f) * 31);
    }

    /** Empty when the end lies below zero or is NaN. */
    public final boolean isEmpty() {
        return !(0.0f <= this.endInclusive);
    }

    @Override
    public final String toString() {
        return "0.0.." + this.endInclusive;
    }
}
