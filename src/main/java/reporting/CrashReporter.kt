package reporting

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tasks.ReportTask

/**
 * The app's crash reporter (reached through i2_2.u()). Writes go through the core's common worker,
 * one at a time, so the core's records need no locking.
 */
class CrashReporter(val core: CrashCore) {
  fun setUserId(id: String) {
    core.workers.common.submit { core.userId = id }
  }

  fun setCustomKey(key: String, value: String) {
    core.workers.common.submit(ReportTask(core, key, value, 4))
  }

  fun reportError(t: Throwable) {
    core.workers.common.submit(ReportTask(core, t, emptyMap<String, String>(), 5))
  }

  companion object {
    @JvmStatic val instance: CrashReporter by lazy { CrashReporter(CrashCore(System.currentTimeMillis())) }
  }
}

/** What the reporter keeps for the next crash report: custom keys, the last log lines, non-fatals. */
class CrashCore(val startTime: Long) {
  val workers = CrashWorkers()
  var userId: String? = null
  val keys = LinkedHashMap<String, String>()
  val log = ArrayDeque<String>()
  val nonFatals = ArrayList<Pair<Throwable?, Map<String, String>>>()

  companion object {
    /** Older log lines are dropped past this many. */
    const val MAX_LOG_LINES = 64
  }
}

class CrashWorkers {
  val common: ExecutorService =
    Executors.newSingleThreadExecutor { Thread(it, "crash-reporter").apply { isDaemon = true } }
}
