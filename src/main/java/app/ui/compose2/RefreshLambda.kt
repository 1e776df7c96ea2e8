package app.ui.compose2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation

/**
 * What [controller] runs under its mutex: the [step], for as long as it waits when the controller
 * keeps loading, otherwise for at most [TIMEOUT_MILLIS]; then, unless [mode] is
 * PreventUserInput, the controller is reset. Called with its continuation, it answers
 * COROUTINE_SUSPENDED while running.
 */
class RefreshLambda(
    @JvmField val controller: RefreshController,
    @JvmField val step: RefreshStepLambda,
    @JvmField val mode: MutatePriority,
    completion: Continuation<Any?>?,
) : Function1<Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            val stepBody = step as Function1<Continuation<Any?>, Any?>
            val run: suspend () -> Any? = { (stepBody as Any as suspend () -> Any?)() }
            try {
                if (controller.keepLoading) run() else withTimeout(TIMEOUT_MILLIS) { run() }
            } finally {
                if (mode != MutatePriority.PreventUserInput) controller.reset()
            }
        }
        return (body as (Continuation<Any?>) -> Any?)(continuation)
    }

    companion object {
        /** How long a refresh that does not keep loading shows, in milliseconds. */
        const val TIMEOUT_MILLIS: Long = 1500L
    }
}
