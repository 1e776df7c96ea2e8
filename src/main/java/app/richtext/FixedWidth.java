/*
 * A TableWidth that carries one explicit float value.
 */
package app.richtext;

public final class FixedWidth implements TableWidth {
    public final float value;

    public FixedWidth(float value) {
        this.value = value;
    }
}
