/*
 * The project's own helpers that the sources call through this merged name.
 */
package com.google.android.gms.internal.measurement;

import reporting.CrashReporter;

public final class i2_2 {
    private i2_2() {
    }

    /** The crash reporter. */
    public static CrashReporter u() {
        return CrashReporter.getInstance();
    }
}
