/*
 * Stands in for the measurement SDK's script object value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: x holds its named values, k reads one (n_2.k0 when
 * the name is not set).
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class k_2 implements n_2 {
    public final Map<String, n_2> x = new HashMap<>();

    public n_2 k(String key) {
        n_2 value = x.get(key);
        return value == null ? n_2.k0 : value;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public double e() {
        return Double.NaN;
    }

    @Override
    public String g() {
        return String.valueOf(x);
    }
}
