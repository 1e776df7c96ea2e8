package actions

import tasks.ReviewTask

/** Steps chained after a task, chosen by kind. Kind 17 runs [command] whatever the task's outcome. */
class TaskAction(private val kind: Int, private val command: Runnable) : (ReviewTask) -> Any? {
    override fun invoke(task: ReviewTask): Any? {
        check(kind == 17) { "TaskAction kind $kind" }
        command.run()
        return null
    }
}
