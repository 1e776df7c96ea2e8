/*
 * Two fixed size constants: 36 for icons and 20 for item padding.
 */
package app.compose3;

public abstract class ItemSizes {
    public static final float iconSize = 36;
    public static final float itemPadding = 20;
}
