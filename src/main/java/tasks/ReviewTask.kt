package tasks

import java.util.concurrent.Executor

/**
 * A task that completes once, with a result or an error, and tells its listeners on their
 * executors; [continueWith] chains a step that runs after it and gives the next task.
 */
open class ReviewTask : FeedGroupCompanion() {
    private val listeners = ArrayList<Pair<Executor, (ReviewTask) -> Unit>>()

    val isSuccessful: Boolean
        get() = synchronized(listeners) { complete && error == null }

    override fun observe(executor: Executor, listener: (ReviewTask) -> Unit): ReviewTask {
        val now = synchronized(listeners) {
            if (!complete) listeners += executor to listener
            complete
        }
        if (now) executor.execute { listener(this) }
        return this
    }

    /** The task of [step]'s value, run on [executor] with this task once it completes; a throw fails it. */
    fun continueWith(executor: Executor, step: (ReviewTask) -> Any?): ReviewTask {
        val next = ReviewTask()
        observe(executor) { done ->
            try {
                next.finish(step(done), null)
            } catch (e: Exception) {
                next.finish(null, e)
            }
        }
        return next
    }

    /** Completes the task unless it already is; false when it was. */
    fun finish(value: Any?, failure: Throwable?): Boolean {
        val toCall = synchronized(listeners) {
            if (complete) return false
            result = value
            error = failure
            complete = true
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { (executor, listener) -> executor.execute { listener(this) } }
        return true
    }
}
