/*
 * A measured child: the width and height it took, ready to be placed.
 */
package app.layout;

public abstract class DrawLayer {
    public int width;
    public int height;
}
