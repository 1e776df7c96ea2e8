/*
 * Stands in for the measurement SDK's flag table j4_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final app.analytics.Flag a = new app.analytics.Flag("j4_2.a", Boolean.FALSE);

    private j4_2() {
    }
}
