/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the flag group source n4_2, which holds the group o4_2.
 */
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public static final FlagSource<FlagSource<o4_2>> Y = new FlagSource<>(new FlagSource<>(new o4_2()));

    private n4_2() {
    }
}
