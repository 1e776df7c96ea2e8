/*
 * Stands in for the measurement SDK's interpreter number value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: the number, true unless zero or NaN, and its text.
 */
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    private final double value;

    public g_2(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public boolean b() {
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public double e() {
        return value;
    }

    @Override
    public String g() {
        if (Double.isNaN(value) || Double.isInfinite(value) || value != Math.rint(value)) {
            return Double.toString(value);
        }
        return Long.toString((long) value);
    }
}
