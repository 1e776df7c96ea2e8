/*
 * Stands in for the measurement SDK's flag group source o3_2, which holds the group p3_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final FlagSource<FlagSource<p3_2>> Y = new FlagSource<>(new FlagSource<>(new p3_2()));

    private o3_2() {
    }
}
