package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LogRegistry

/** Launches [block]; a failure is logged instead of failing the scope (cancellation still ends it). */
fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }.forEach { it.log(null, e, "launchCatching") }
    }
}
