/*
 * Stands in for the measurement SDK's flag table p4_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    public static final app.analytics.Flag a = new app.analytics.Flag("p4_2.a", Boolean.FALSE);

    private p4_2() {
    }
}
