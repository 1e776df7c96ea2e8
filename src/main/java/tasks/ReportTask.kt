package tasks

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

/**
 * One write to the crash report. kind 4 sets the custom key first to the string second; kind 5
 * records a non-fatal: the throwable first (may be null) with the map second as its details.
 */
class ReportTask(val core: CrashlyticsCore, val first: Any?, val second: Any?, val kind: Int) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      4 -> core.keys[first as String] = second as String
      else -> core.nonFatals += (first as Throwable?) to (second as Map<String, String>)
    }
  }
}
