package tasks

/** A task made of others: complete when all its parts are. */
class CompletableTask(@JvmField val parts: List<TaskHandle>) : TaskHandle() {
    init {
        complete = parts.all { it.complete }
    }
}
