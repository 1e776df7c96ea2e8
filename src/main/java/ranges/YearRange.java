/*
 * Inclusive int range first..last on IntProgression, whose equality, hash and membership depend
 * only on the bounds, never on step.
 */
package ranges;

public final class YearRange extends IntProgression {

    /**
     * Here first is above last, so this range is empty and equals every other empty range.
     */
    public static final YearRange EMPTY = new YearRange(1, 0, 1);

    public final boolean contains(int i) {
        return this.first <= i && i <= this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof YearRange) {
            if (isEmpty() && ((YearRange) obj).isEmpty()) {
                return true;
            }
            YearRange yearRange = (YearRange) obj;
            if (this.first == yearRange.first && this.last == yearRange.last) {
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
        // A non-empty range hashes to 31 * first + last, so 2000..2020 gives 64020.
        return this.last + (this.first * 31);
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public YearRange(int first, int last, int step) {
        super(first, last, step);
    }
}
