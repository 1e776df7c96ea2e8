/*
 * Stands in for the measurement SDK's flag group source n4_2, which holds the group o4_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public static final FlagSource<FlagSource<o4_2>> Y = new FlagSource<>(new FlagSource<>(new o4_2()));

    private n4_2() {
    }
}
