/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the flag group source o3_2, which holds the group p3_2.
 */
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final FlagSource<FlagSource<p3_2>> Y = new FlagSource<>(new FlagSource<>(new p3_2()));

    private o3_2() {
    }
}
