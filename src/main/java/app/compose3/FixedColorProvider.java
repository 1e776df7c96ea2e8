/*
 * A ColorProvider that always returns the color value given to its constructor.
 */
package app.compose3;

import app.graphics.ColorProvider;

public final class FixedColorProvider implements ColorProvider {
    public final long value;

    public FixedColorProvider(long value) {
        this.value = value;
    }

    @Override
    public final long getColor() {
        return this.value;
    }
}
