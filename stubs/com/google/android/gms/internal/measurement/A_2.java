/*
 * Stands in for the measurement SDK's install-referrer service stub class (play-services-measurement,
 * served on Google's Maven only) under its shortened name: d is read to load the stub class.
 */
package com.google.android.gms.internal.measurement;

public final class A_2 {
    public static final int d = 0;

    private A_2() {
    }
}
