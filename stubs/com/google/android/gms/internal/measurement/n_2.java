/*
 * Stands in for the measurement SDK's interpreter value interface (play-services-measurement, served on
 * Google's Maven only) under its shortened name: a value read as a boolean (b), a number (e) and a string (g).
 * k0 and j0 are the two constant values, undefined (r_2) and null (l_2).
 */
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 k0 = new r_2();
    n_2 j0 = new l_2();

    boolean b();

    double e();

    String g();
}
