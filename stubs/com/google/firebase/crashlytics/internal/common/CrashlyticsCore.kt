// Stands in for firebase-crashlytics' CrashlyticsCore (not served here): what the next crash report
// carries (custom keys, the last log lines, non-fatal reports), written one at a time on the common
// worker. Kept in memory only.
package com.google.firebase.crashlytics.internal.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashlyticsCore(val startTime: Long) {
    val workers = CrashlyticsWorkers()
    val keys = LinkedHashMap<String, String>()
    val log = ArrayDeque<String>()
    val nonFatals = ArrayList<Pair<Throwable?, Map<String, String>>>()

    companion object {
        /** Older log lines are dropped past this many. */
        const val MAX_LOG_LINES = 64
    }
}

class CrashlyticsWorkers {
    val common: ExecutorService =
        Executors.newSingleThreadExecutor { Thread(it, "crashlytics-common").apply { isDaemon = true } }
}
