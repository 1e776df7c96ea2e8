/*
 * Stands in for the measurement SDK's flag group P3_2, whose source is read before its flags (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class P3_2 {
    public static final FlagSource<Object> Y = new FlagSource<>(null);

    private P3_2() {
    }
}
