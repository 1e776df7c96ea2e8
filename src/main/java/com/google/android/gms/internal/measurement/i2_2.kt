/*
 * The project's own helpers that the sources call through this merged name: the crash reporter.
 */
package com.google.android.gms.internal.measurement

import com.google.firebase.crashlytics.FirebaseCrashlytics

object i2_2 {
    /** The app's crash reporter. */
    @JvmStatic
    fun u(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
