package app.data

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Task helpers. */
object CommonUtils {
    /** A task already completed with [result]. */
    @JvmStatic
    fun <T> completedTask(result: T): Task<T> = Tasks.forResult(result)
}
