/*
 * Abstract base holding the number that AccountIcon passes to its size modifier.
 */
package app.ui.sizes;

public abstract class SizeDp {
    public final float value;

    public SizeDp(float value) {
        this.value = value;
    }
}
