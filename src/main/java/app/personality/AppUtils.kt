/*
 * Makes a CancellationException holding both a message and a cause.
 */
package app.personality

import java.util.concurrent.CancellationException

/** Exception helpers. */
object AppUtils {
    /**
     * Its constructor takes no cause, so initCause attaches it.
     */
    @JvmStatic
    fun newCancellationException(message: String, cause: Throwable?): CancellationException =
        CancellationException(message).apply { initCause(cause) }
}
