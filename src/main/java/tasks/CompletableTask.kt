package tasks

/** A task made of others: complete when all its parts are. */
class CompletableTask(@JvmField val parts: List<TaskHandle>) : TaskHandle() {
    override var complete: Boolean
        get() = super.complete || parts.all { it.complete }
        set(value) { super.complete = value }
}
