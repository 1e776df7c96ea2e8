package taskutil

import tasks.CompletableTask
import tasks.TaskHandle

/** Makes tasks. */
object TaskFactory {
    /** A task already complete with [result]. */
    @JvmStatic
    fun completed(result: Any?): CompletableTask = CompletableTask(listOf(TaskHandle().succeed(result)))

    /** A task complete when all of [tasks] are. */
    @JvmStatic
    fun allOf(tasks: List<TaskHandle>): CompletableTask = CompletableTask(tasks)
}
