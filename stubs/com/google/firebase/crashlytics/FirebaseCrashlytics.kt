// Stands in for com.google.firebase:firebase-crashlytics (not served here): the crash reporter
// singleton, with the members the code calls. Reports are kept in memory only.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class FirebaseCrashlytics private constructor() {
    val recordedExceptions: MutableList<Throwable> = ArrayList()

    fun setUserId(identifier: String) {
    }

    fun setCustomKey(key: String, value: String) {
    }

    /** The core that keeps the log lines and reports written through its workers. */
    val core = CrashlyticsCore(System.currentTimeMillis())

    fun reportError(throwable: Throwable) {
        recordedExceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
