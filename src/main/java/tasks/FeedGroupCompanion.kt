package tasks

import java.util.concurrent.Executor

/** A task that can be watched: [listener] runs on [executor] once it completes (at once if it has). */
abstract class FeedGroupCompanion : TaskHandle() {
    abstract fun observe(executor: Executor, listener: (ReviewTask) -> Unit): FeedGroupCompanion
}
