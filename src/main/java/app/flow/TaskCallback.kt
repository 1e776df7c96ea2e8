package app.flow

import java.util.concurrent.Executor

/** Executors of task callbacks, chosen by kind. Kind 0 runs a callback at once on the calling thread. */
class TaskCallback(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        check(kind == 0) { "TaskCallback kind $kind" }
        command.run()
    }
}
