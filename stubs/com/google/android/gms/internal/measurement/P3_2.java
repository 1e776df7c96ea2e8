/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the flag group P3_2, whose source is read before its flags.
 */
package com.google.android.gms.internal.measurement;

public final class P3_2 {
    public static final FlagSource<Object> Y = new FlagSource<>(null);

    private P3_2() {
    }
}
