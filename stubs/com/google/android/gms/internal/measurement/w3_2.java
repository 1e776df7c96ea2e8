/*
 * Stands in for the measurement SDK's flag table w3_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final app.analytics.Flag b = new app.analytics.Flag("w3_2.b", Boolean.FALSE);

    private w3_2() {
    }
}
