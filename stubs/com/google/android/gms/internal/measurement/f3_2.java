/*
 * Stands in for the measurement SDK's flag group f3_2, whose source is read before its flags (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final FlagSource<Object> Y = new FlagSource<>(null);

    private f3_2() {
    }
}
