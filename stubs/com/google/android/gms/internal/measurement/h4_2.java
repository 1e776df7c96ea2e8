/*
 * Stands in for the measurement SDK's flag group source h4_2, which holds the group i4_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final FlagSource<FlagSource<i4_2>> Y = new FlagSource<>(new FlagSource<>(new i4_2()));

    private h4_2() {
    }
}
