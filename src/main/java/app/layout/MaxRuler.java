/*
 * The horizontal edges of several rulers joined into one: side 0 the tops, side 1 the bottoms.
 */
package app.layout;

public final class MaxRuler {
    public final Ruler[] rulers;
    public final int side;

    public MaxRuler(Ruler[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }
}
