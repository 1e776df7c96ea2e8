package reporting

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

/** Appends one line, stamped with the milliseconds since the reporter started, to the crash log. */
class LogTask(val core: CrashlyticsCore, val elapsed: Long, val line: String?) : Runnable {
  override fun run() {
    core.log.addLast("$elapsed $line")
    while (core.log.size > CrashlyticsCore.MAX_LOG_LINES) core.log.removeFirst()
  }
}
