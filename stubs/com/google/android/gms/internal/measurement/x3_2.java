/*
 * Stands in for the measurement SDK's flag group source x3_2, which holds the group y3_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class x3_2 {
    public static final FlagSource<FlagSource<y3_2>> Y = new FlagSource<>(new FlagSource<>(new y3_2()));

    private x3_2() {
    }
}
