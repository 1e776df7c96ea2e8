package tasks

/** A piece of background work that completes once, with a result or an error. */
open class TaskHandle(@JvmField var result: Any? = null, @JvmField var error: Throwable? = null) {
    open var complete: Boolean = false

    fun succeed(value: Any?): TaskHandle {
        result = value
        complete = true
        return this
    }
}
