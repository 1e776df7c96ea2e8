/*
 * Stands in for the measurement SDK's flag table h3_2: each flag answers its default (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static final app.analytics.Flag B = new app.analytics.Flag("h3_2.B", 0L);
    public static final app.analytics.Flag D = new app.analytics.Flag("h3_2.D", "");
    public static final app.analytics.Flag G = new app.analytics.Flag("h3_2.G", 0L);
    public static final app.analytics.Flag W = new app.analytics.Flag("h3_2.W", 0L);
    public static final app.analytics.Flag a0 = new app.analytics.Flag("h3_2.a0", "");
    public static final app.analytics.Flag c = new app.analytics.Flag("h3_2.c", Boolean.FALSE);
    public static final app.analytics.Flag c0 = new app.analytics.Flag("h3_2.c0", "");
    public static final app.analytics.Flag d = new app.analytics.Flag("h3_2.d", 0L);
    public static final app.analytics.Flag e0 = new app.analytics.Flag("h3_2.e0", 0L);
    public static final app.analytics.Flag g = new app.analytics.Flag("h3_2.g", "");
    public static final app.analytics.Flag k = new app.analytics.Flag("h3_2.k", "");
    public static final app.analytics.Flag m0 = new app.analytics.Flag("h3_2.m0", 0L);
    public static final app.analytics.Flag o = new app.analytics.Flag("h3_2.o", 0L);
    public static final app.analytics.Flag p0 = new app.analytics.Flag("h3_2.p0", 0L);
    public static final app.analytics.Flag r0 = new app.analytics.Flag("h3_2.r0", 0L);
    public static final app.analytics.Flag u = new app.analytics.Flag("h3_2.u", 0L);
    public static final app.analytics.Flag w = new app.analytics.Flag("h3_2.w", 0L);
    public static final app.analytics.Flag x = new app.analytics.Flag("h3_2.x", 0L);

    private h3_2() {
    }
}
