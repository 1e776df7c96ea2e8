/*
 * Holds the height value 36 that ItemListContent passes when building each item's modifier.
 */
package app.compose3;

public abstract class ButtonDefaults {
    public static final float height = 36;
}
