package ranges;

/**
 * A range of comparable values with an inclusive end.
 */
public interface ClosedRange {
    Comparable getEndInclusive();

    boolean isEmpty();
}
