/*
 * Keeps a TextRange's starting value next to a current value that begins equal to it and may be
 * reassigned later.
 */
package app.callbacks;

public final class SelectionHolder {
    public final androidx.compose.ui.text.TextRange initial;
    public androidx.compose.ui.text.TextRange current;

    public SelectionHolder(androidx.compose.ui.text.TextRange initialValue) {
        this.initial = initialValue;
        this.current = initialValue;
    }
}
