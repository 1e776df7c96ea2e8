/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the flag table q3_2: each flag answers its default.
 */
package com.google.android.gms.internal.measurement;

public final class q3_2 {
    public static final app.analytics.Flag b = new app.analytics.Flag("q3_2.b", Boolean.FALSE);

    private q3_2() {
    }
}
