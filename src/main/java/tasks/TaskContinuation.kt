package tasks

/** What runs once the settings a task waited for are known. */
interface TaskContinuation {
    fun proceed(settings: Any?): CompletableTask
}
