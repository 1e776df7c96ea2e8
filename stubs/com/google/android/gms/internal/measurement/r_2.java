/*
 * Stands in for the measurement SDK's interpreter "undefined" value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: false, NaN and "undefined".
 */
package com.google.android.gms.internal.measurement;

public final class r_2 implements n_2 {
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public double e() {
        return Double.NaN;
    }

    @Override
    public String g() {
        return "undefined";
    }
}
