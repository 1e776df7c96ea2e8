/*
 * A stateless TableWidth, shared through its single INSTANCE.
 */
package app.richtext;

public final class WrapWidth implements TableWidth {
    public static final WrapWidth INSTANCE = new WrapWidth();
}
