/*
 * Stands in for the measurement SDK's flag table U3_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class U3_2 {
    public static final app.analytics.Flag b = new app.analytics.Flag("U3_2.b", Boolean.FALSE);
    public static final app.analytics.Flag h = new app.analytics.Flag("U3_2.h", Boolean.FALSE);

    private U3_2() {
    }
}
