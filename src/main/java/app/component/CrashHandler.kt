/*
 * Handles uncaught exceptions. On API level 28, a NullPointerException first triggers a dump of
 * the view hierarchy, which is queued both as a report under view_dump and as a log line. The
 * crash then goes to the handler given at construction, else the current default handler, else it
 * is rethrown.
 */
package app.component

import ai.x.grok.GrokApplication
import android.os.Build
import com.google.android.gms.internal.measurement.i2_2
import diagnostics.ViewHierarchy
import reporting.LogTask
import tasks.ReportTask

class CrashHandler(
  val application: GrokApplication,
  val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
  override fun uncaughtException(thread: Thread, t: Throwable) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
      if (t is NullPointerException) {
        val viewDump = ViewHierarchy.dump(application)
        // Record the view dump with the crash report and write it to the log.
        val keyCore = i2_2.u().core
        keyCore.workers.common.submit(ReportTask(keyCore, "view_dump", viewDump, 4))
        val logCore = i2_2.u().core
        val elapsed = System.currentTimeMillis() - logCore.startTime
        logCore.workers.common.submit(LogTask(logCore, elapsed, viewDump))
      }
    }
    // When defaultHandler is non-null its call yields Unit, so the later fallbacks are skipped.
    defaultHandler?.uncaughtException(thread, t) ?: Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(thread, t) ?: throw t
  }
}
