/*
 * Stands in for the measurement SDK's flag group source u3_2, which holds the group v3_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class u3_2 {
    public static final FlagSource<FlagSource<v3_2>> Y = new FlagSource<>(new FlagSource<>(new v3_2()));

    private u3_2() {
    }
}
