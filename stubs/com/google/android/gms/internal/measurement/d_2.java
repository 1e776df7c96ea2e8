/*
 * Stands in for the measurement SDK's script array value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: w is its length and x reads the element at an index.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class d_2 implements n_2 {
    private final List<n_2> elements;

    public d_2(List<n_2> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public int w() {
        return elements.size();
    }

    public n_2 x(int index) {
        return elements.get(index);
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
        return String.valueOf(elements);
    }
}
