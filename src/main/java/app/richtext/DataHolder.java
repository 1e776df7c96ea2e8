/*
 * Immutable holder for one d_2 value fixed at construction.
 */
package app.richtext;

import androidx.compose.runtime.internal.ComposableLambda;

public final class DataHolder {
    public final ComposableLambda data;

    public DataHolder(ComposableLambda composableLambda) {
        this.data = composableLambda;
    }
}
