/*
 * Stands in for the measurement SDK's interpreter boolean value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: the boolean, 1 or 0, and "true" or "false".
 */
package com.google.android.gms.internal.measurement;

public final class e_2 implements n_2 {
    private final boolean value;

    public e_2(Boolean value) {
        this.value = value != null && value;
    }

    @Override
    public boolean b() {
        return value;
    }

    @Override
    public double e() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String g() {
        return Boolean.toString(value);
    }
}
