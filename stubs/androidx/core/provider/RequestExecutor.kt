// Stands in for androidx.core's font RequestExecutor (androidx.core, Google Maven only): an executor
// that posts to a Handler, and the runnable that computes a result off the handler's thread and
// delivers it on it.
package androidx.core.provider

import android.os.Handler
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.function.Consumer

object RequestExecutor {
    class HandlerExecutor(private val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            if (!handler.post(command)) {
                throw java.util.concurrent.RejectedExecutionException("$handler is shutting down")
            }
        }
    }

    /** Runs [callable] and posts its result (null when it threw) to [consumer] on [handler]. */
    class ReplyRunnable : Runnable {
        var callable: Callable<*>? = null
        var consumer: Consumer<Any?>? = null
        var handler: Handler? = null

        override fun run() {
            val result = try {
                callable!!.call()
            } catch (e: Exception) {
                null
            }
            val reply = consumer!!
            handler!!.post { reply.accept(result) }
        }
    }
}
