/*
 * Stands in for the measurement SDK's flag table z3_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class z3_2 {
    public static final app.analytics.Flag a = new app.analytics.Flag("z3_2.a", Boolean.FALSE);
    public static final app.analytics.Flag c = new app.analytics.Flag("z3_2.c", Boolean.FALSE);

    private z3_2() {
    }
}
