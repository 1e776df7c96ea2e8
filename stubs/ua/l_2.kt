// Stands in for firebase-crashlytics' CrashlyticsController (not served here): the fields that the
// send-or-delete continuation of unsent reports reads (data-collection arbiter, background worker,
// crash-marker files, report persistence, the "unsent reports handled" task).
package ua

import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

class l_2(
    @JvmField val b: Arbiter,
    @JvmField val e: Worker,
    @JvmField val g: Markers,
    @JvmField val m: Coordinator,
    @JvmField val q: TaskCompletionSource<Any?>,
) {
    /** The data-collection arbiter; `i` completes once sending is approved. */
    class Arbiter(@JvmField val i: Any?)

    /** The background worker; `a` is its executor. */
    class Worker(@JvmField val a: Executor)

    /** `c` is the directory that holds the crash-event files. */
    class Markers(@JvmField val c: Any?)

    /** The session reporting coordinator; `b` is its report persistence (an Aa.c_2). */
    class Coordinator(@JvmField val b: Any?)

    companion object {
        /** Accepts the app-exception event files. */
        @JvmField
        val r = FilenameFilter { _: File?, name: String -> name.startsWith(".ae") }
    }
}
