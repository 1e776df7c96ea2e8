/*
 * Immutable holder for one d_2 value fixed at construction.
 */
package app.richtext;

import e3.d_2;

public final class DataHolder {
    public final d_2 data;

    public DataHolder(d_2 composableLambda) {
        this.data = composableLambda;
    }
}
