/*
 * Stands in for the measurement SDK's interpreter value interface (play-services-measurement, served on
 * Google's Maven only) under its shortened name: a value read as a boolean (b), a number (e) and a string (g).
 */
package com.google.android.gms.internal.measurement;

public interface n_2 {
    boolean b();

    double e();

    String g();
}
