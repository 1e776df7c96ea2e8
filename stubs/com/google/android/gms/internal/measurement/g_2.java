/*
 * Stands in for the measurement SDK's script number value (play-services-measurement, served on
 * Google's Maven only) under its shortened name.
 */
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    private final double value;

    public g_2(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public double e() {
        return value;
    }

    @Override
    public String g() {
        return String.valueOf(value);
    }
}
