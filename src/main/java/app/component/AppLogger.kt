/*
 * Implements Logger2 by handing messages to the reporting core returned by i2_2.u(). info, warn
 * and error join tag and text into one line and queue a LogTask on core.workers.common, and warn
 * and error also pass a non-null throwable to reportError. report queues a ReportTask, and debug
 * drops its input.
 */
package app.component

import com.google.android.gms.internal.measurement.i2_2
import java.util.HashMap
import logging.LogEntry
import logging.LogLevel
import logging.Logger2
import reporting.LogTask
import tasks.ReportTask

object AppLogger : Logger2 {
  override fun getFormatter(): LogLevel = LogLevel.Debug

  override fun debug(message: String) {
    // Debug messages are dropped.
  }

  override fun info(tag: String?, message: String) {
    val reporter = i2_2.u()
    // A null tag is printed as the text null, so tag null and message x give "null x".
    val line = "$tag $message"
    val core = reporter.core
    // Milliseconds since the core's start: a startTime of 1000 and a current time of 1500 give
    // 500.
    val elapsed = System.currentTimeMillis() - core.startTime
    core.workers.common.submit(LogTask(core, elapsed, line))
  }

  override fun report(name: String?, params: LogEntry?, message: String?) {
    val bundle =
      HashMap<String, String>().apply {
        name?.let { put("tag", it) }
        message?.let { put("message", it) }
      }

    val core = i2_2.u().core
    core.workers.common.submit(ReportTask(core, params, bundle, 5))
  }

  override fun warn(tag: String?, t: IllegalArgumentException?, details: String?) {
    val reporter = i2_2.u()
    val line = "$tag $details"
    val core = reporter.core
    val elapsed = System.currentTimeMillis() - core.startTime
    core.workers.common.submit(LogTask(core, elapsed, line))
    t?.let { i2_2.u().reportError(it) }
  }

  override fun error(tag: String?, message: String, t: Exception?) {
    val reporter = i2_2.u()
    val line = "$tag $message"
    val core = reporter.core
    val elapsed = System.currentTimeMillis() - core.startTime
    core.workers.common.submit(LogTask(core, elapsed, line))
    t?.let { i2_2.u().reportError(it) }
  }
}
