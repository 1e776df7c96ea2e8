/*
 * What a placement block places the measured children in: each at a position in the parent.
 */
package app.layout;

public interface PlacementScope {
    void place(DrawLayer placeable, int x, int y);
}
