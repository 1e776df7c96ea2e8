/*
 * Stands in for the measurement SDK's flag table q3_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class q3_2 {
    public static final app.analytics.Flag b = new app.analytics.Flag("q3_2.b", Boolean.FALSE);

    private q3_2() {
    }
}
