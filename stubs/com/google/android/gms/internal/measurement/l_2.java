/*
 * Stands in for the measurement SDK's interpreter "null" value (play-services-measurement, served on
 * Google's Maven only) under its shortened name: false, 0 and "null".
 */
package com.google.android.gms.internal.measurement;

public final class l_2 implements n_2 {
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public double e() {
        return 0.0;
    }

    @Override
    public String g() {
        return "null";
    }
}
