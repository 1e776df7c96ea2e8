/*
 * Stands in for a piece of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that app.analytics.FlagValue reads: the flag group y3_2.
 */
package com.google.android.gms.internal.measurement;

public final class y3_2 {
}
