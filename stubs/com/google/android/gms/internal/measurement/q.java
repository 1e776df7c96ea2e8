/*
 * Stands in for the measurement SDK's interpreter string value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: the text, true unless empty, and its number (NaN when
 * it is not one, 0 when empty).
 */
package com.google.android.gms.internal.measurement;

public final class q implements n_2 {
    private final String value;

    public q(String value) {
        this.value = java.util.Objects.requireNonNull(value);
    }

    @Override
    public boolean b() {
        return !value.isEmpty();
    }

    @Override
    public double e() {
        if (value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String g() {
        return value;
    }
}
