/*
 * Wraps a suspend block as a CoroutineScope-receiver block that runs it and returns its result.
 */
package flow.util

import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner {

    fun <T> runSuspendBlock(block: suspend () -> T): suspend CoroutineScope.() -> T = {
        block()
    }
}
