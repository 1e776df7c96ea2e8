/*
 * The vertical edges of several rulers joined into one: side 0 the left edges, side 1 the right.
 */
package app.layout;

public final class SumRuler {
    public final Ruler[] rulers;
    public final int side;

    public SumRuler(Ruler[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }
}
