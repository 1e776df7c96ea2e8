package concurrency

/** The scope a suspending step runs in: kotlinx CoroutineScope under the name its callers use. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
