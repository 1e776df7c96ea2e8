/*
 * How wide a table column is: FixedWidth (an explicit value) or WrapWidth (its content's width).
 */
package app.richtext;

public interface TableWidth {
}
