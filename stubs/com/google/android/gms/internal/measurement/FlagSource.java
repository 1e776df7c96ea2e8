/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the memoizing flag source.
 */
package com.google.android.gms.internal.measurement;

public final class FlagSource<T> {
    public final T x;

    public FlagSource(T x) {
        this.x = x;
    }

    public T get() {
        return x;
    }
}
