/*
 * Stands in for the measurement SDK's flag group i3_2: one number flag read directly (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class i3_2 {
    private static final app.analytics.Flag value = new app.analytics.Flag("i3_2.a", 0L);

    private i3_2() {
    }

    public static long a() {
        return (Long) value.b();
    }
}
