/*
 * Stands in for the measurement SDK's memoizing flag source (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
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
