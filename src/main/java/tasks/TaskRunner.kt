package tasks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts coroutines. */
object TaskRunner {
    /** Launches [block] in [scope]; [flags] bit 1 means [context] was left out. */
    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, flags: Int): Job =
        scope.launch(if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context) { block(this) }
}
