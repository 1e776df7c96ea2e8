/*
 * Stands in for a measurement SDK message (play-services-measurement, served on Google's Maven
 * only) under its shortened name: the session settings a SessionWindow carries. Only held.
 */
package com.google.android.gms.internal.measurement;

public final class f1_2 {
}
