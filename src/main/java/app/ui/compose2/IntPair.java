/*
 * Immutable holder for two int values, first and second, set once.
 */
package app.ui.compose2;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int x, int y) {
        this.first = x;
        this.second = y;
    }
}
