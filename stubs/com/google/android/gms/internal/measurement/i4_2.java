/*
 * Stands in for the measurement SDK's flag group i4_2 (play-services-measurement, served on Google's Maven
 * only), as app.analytics.FlagValue reads it.
 */
package com.google.android.gms.internal.measurement;

public final class i4_2 {
}
